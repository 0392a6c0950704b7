package chatgpt;

import android.app.Activity;
import android.os.Bundle;

import com.melrodex.sxbj.R;

// The chat screen.
public class MainChatActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_chat);
    }
}
