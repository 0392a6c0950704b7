package chatgpt;

import android.app.Activity;
import android.os.Bundle;

import com.melrodex.sxbj.App;
import com.melrodex.sxbj.R;

import app.login.core.IntentLauncher;
import app.login.core.PrivacyDialogController;
import kotlin.Unit;

// The launcher screen: asks for consent while it is not given, then hands on through the registered launcher.
public class EntryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry);
        PrivacyDialogController consent = PrivacyDialogController.locator.getInstance();
        if (consent.isPrivacyAgreed()) {
            handOn();
            return;
        }
        consent.showPrivacyDialog(this, () -> {
            ((App) getApplication()).onPrivacyAgreed();
            handOn();
            return Unit.INSTANCE;
        }, reason -> {
            finish();
            return Unit.INSTANCE;
        });
    }

    private void handOn() {
        IntentLauncher.locator.getInstance().launch(this, null);
        finish();
    }
}
