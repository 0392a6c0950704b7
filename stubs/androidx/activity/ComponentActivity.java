// Stand-in for androidx.activity (ComponentActivity): the base Activity of androidx screens; here a plain Activity.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
