// Stand-in for Huawei ads' AdParam: the ad request, which carries nothing here.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
