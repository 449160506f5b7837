// Stand-in for Huawei update SDK's ApkUpgradeInfo: the type alone, as nothing calls it.
package com.huawei.updatesdk.service.appmgr.bean;

public class ApkUpgradeInfo {
}
