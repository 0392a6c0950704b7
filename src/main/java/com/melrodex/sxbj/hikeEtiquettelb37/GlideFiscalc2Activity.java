/*
 * Shows layout R.layout.im as this Activity's screen, after super.onCreate has run, with no
 * further logic.
 */
package com.melrodex.sxbj.hikeEtiquettelb37;

import android.app.Activity;
import android.os.Bundle;

import com.melrodex.sxbj.R;

public class GlideFiscalc2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im);
    }
}
