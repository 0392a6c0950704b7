// Stand-in for androidx.appcompat (AppCompatActivity): a ComponentActivity; the app's screens use the platform's own window and theme.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

public class AppCompatActivity extends ComponentActivity {
}
