/*
 * Shows layout R.layout.id as this Activity's whole screen, after super.onCreate has run, with no
 * further logic.
 */
package com.melrodex.sxbj.hibernationEndeavourhb33;

import android.app.Activity;
import android.os.Bundle;

import com.melrodex.sxbj.R;

public class DedicationNegligente4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.id);
    }
}
