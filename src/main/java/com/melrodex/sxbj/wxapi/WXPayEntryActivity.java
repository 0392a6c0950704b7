package com.melrodex.sxbj.wxapi;

import com.brilaria.lazyprofit.activity.wx.BaseWXPayEntryActivity;

/** The screen WeChat opens with a payment result: <application id>.wxapi.WXPayEntryActivity. */
public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
