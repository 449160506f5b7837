/*
 * Displays the activity_privacy_policy layout, which AppActivityTest finds to be a ScrollView
 * holding a TextView with the privacy_policy string.
 */
package org.cocos2dx.javascript.protocol;

import android.app.Activity;
import android.os.Bundle;

import com.meltalix.xyx.hlxcxx.huawei.R;

/**
 * Shows the privacy policy text; back closes it.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
