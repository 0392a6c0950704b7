/*
 * Boots the app the way the device would: finds the launcher activity from the package manager,
 * starts it and runs queued main-looper work. It prints whether the screen started another
 * activity, the application and screen class names and the text of every shown TextView. It then
 * draws the decor view, with the latest showing dialog centred on top, into one bitmap saved as a
 * PNG; NATIVE graphics mode makes draw produce real pixels.
 */
package com.melrodex.sxbj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

// The app's host: starts the Application from the manifest and its launcher screen, prints the screen's texts and
// writes target/start.png. Run with README's start command.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ShadowLooper.idleMainLooper();
        // Peeking leaves the intent queued, unlike getNextStartedActivity.
        Intent next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("handed on to " + next.getComponent().getClassName());
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("application: " + app.getClass().getName() + ", screen: " + activity.getClass().getName());
        printTexts(root);
        // Math.max keeps both sizes at least 1 because createBitmap rejects zero; a root never
        // laid out at 0x0 gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            printTexts(window);
            // Shifts by half the size difference: a 1080-wide root and an 800-wide dialog give an
            // offset of 140.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // Relative path, resolved against the working directory; the target folder must already
        // exist for the write to succeed.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth first, parent before children; isShown skips hidden views and views under hidden
     * parents.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
