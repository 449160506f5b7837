// Stand-in for Huawei account's AccountAuthService: the silent sign-in always succeeds, with this device's
// local account.
package com.huawei.hms.support.account.service;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    public Task<AuthAccount> silentSignIn() {
        // Always succeeds at once; an HMS silent sign-in fails when no account has signed in.
        return new Task<AuthAccount>(new AuthAccount());
    }
}
