/*
 * Adds nothing of its own; all callback handling comes from Umeng's WXCallbackActivity.
 */
package com.example.jgs.driverlogistics.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
