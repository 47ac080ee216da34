package com.example.jgs.driverlogistics.widget;

import com.example.jgs.driverlogistics.BaseActivity;

/**
 * Base of the start and sign-in screens; the same as BaseActivity. SplashActivity sets its
 * content before onCreate, which BaseActivity allows since it sets none.
 */
public class BaseActivity1 extends BaseActivity {
}
