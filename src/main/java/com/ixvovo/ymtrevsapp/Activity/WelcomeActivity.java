/*
 * Declares a screen bound to ActivitySplashBinding that adds nothing to BaseActivity's onCreate.
 */
package com.ixvovo.ymtrevsapp.Activity;

import android.os.Bundle;

import com.ixvovo.ymtrevsapp.databinding.ActivitySplashBinding;

public class WelcomeActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
