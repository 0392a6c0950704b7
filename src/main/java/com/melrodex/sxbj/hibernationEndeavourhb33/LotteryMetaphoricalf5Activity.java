package com.melrodex.sxbj.hibernationEndeavourhb33;

import android.app.Activity;
import android.os.Bundle;

public class LotteryMetaphoricalf5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This class does not import R, so the layout id below is a literal.
        super.onCreate(savedInstanceState);
        // Layout resource id given directly; it has no usable R.layout field name
        setContentView(2131493202);
    }
}
