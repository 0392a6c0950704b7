package chatgpt;

import android.app.Activity;

/** The detail screen ActivityLauncher opens. */
public class DetailActivity extends Activity {
}
