// Stand-in for Huawei account's AuthAccount: nothing reads its fields here.
package com.huawei.hms.support.account.result;

public class AuthAccount {
}
