package com.brilaria.lazyprofit.activity;

import android.app.Activity;

/** The refund H5 page, opened by RefundH5Launcher. */
public class RefundH5Activity extends Activity {
}
