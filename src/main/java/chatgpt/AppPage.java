package chatgpt;

import android.app.Activity;
import android.os.Bundle;

import app.config.StatusBarPadding;

import ui.page.view.layout.binding.PageBinding;

/** A full page drawn under a translucent status bar, its content padded below it. */
public class AppPage extends Activity {
    public PageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarPadding.INSTANCE.applyStatusBarPadding(this, binding);
    }
}
