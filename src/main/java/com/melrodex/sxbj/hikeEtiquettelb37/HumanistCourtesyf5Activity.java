/*
 * Shows layout R.layout.in as this Activity's whole screen, after super.onCreate has run, with no
 * further logic.
 */
package com.melrodex.sxbj.hikeEtiquettelb37;

import android.app.Activity;
import android.os.Bundle;

import com.melrodex.sxbj.R;

public class HumanistCourtesyf5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in);
    }
}
