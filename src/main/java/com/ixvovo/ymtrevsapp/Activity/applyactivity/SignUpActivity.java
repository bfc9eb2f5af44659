/*
 * Empty screen bound to the sign-up layout; all behaviour comes from BaseActivity.
 */
package com.ixvovo.ymtrevsapp.Activity.applyactivity;

import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.databinding.ActivitySignUpBinding;

public class SignUpActivity extends BaseActivity<ActivitySignUpBinding> {
}
