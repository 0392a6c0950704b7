package chatgpt;

import android.app.Activity;
import android.os.Bundle;

import com.melrodex.sxbj.R;

// The launcher screen.
public class EntryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry);
    }
}
