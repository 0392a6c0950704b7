/*
 * Turns download action intents into work. It can switch the download setting in AppSettings on or
 * off, open the downloaded file, launch the configured foreground activity with the download's
 * details, or just acknowledge the download. handleIntent filters on the action and sends the
 * three download actions to processIntent. processIntent loads the row behind the intent's data
 * URI and then calls openFile and markComplete.
 */
package app.download;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import app.config.BytesHelper;
import app.util2.AppPackage;

/**
 * Handles download actions delivered by intent: toggles the download setting, or opens,
 * launches or acknowledges the download the intent points to.
 */
public class DownloadActionHandler {

    /**
     * Created lazily by handleIntent; markComplete needs it to be set, so processIntent relies on
     * handleIntent having run first.
     */
    public DeviceStatus notifier = null;

    /**
     * Null intents and null or empty actions are ignored. The first action compared is a fixed
     * string, while the others are built from the package name by SyncConfig, so the same code
     * serves any package. An unmatched action does nothing.
     */
    public void handleIntent(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (notifier == null) {
            notifier = new DeviceStatus(context);
        }
        String action = intent.getAction();
        if (action == null || "".equals(action)) {
            return;
        }
        if (action.equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
            AppSettings.getInstance(context).setEnabled(true);
        } else if (action.equals(SyncConfig.buildNameC(context.getPackageName()))) {
            AppSettings.getInstance(context).setEnabled(false);
        } else if (action.equals(SyncConfig.buildNameB(context.getPackageName()))
                || action.equals(SyncConfig.buildNameD(context.getPackageName()))
                || action.equals(SyncConfig.buildNameA(context.getPackageName()))) {
            processIntent(context, intent);
        }
    }

    /** Cancels the download's notification and updates its row for an accepted status. */
    public final void markComplete(Context context, Uri uri, Cursor cursor) {
        // The cursor must already be positioned on the download's row, because both columns are
        // read from its current position.
        notifier.cancelNotification(ContentUris.parseId(uri));
        int status = cursor.getInt(cursor.getColumnIndexOrThrow(
                BytesHelper.concat(new byte[]{},
                        new byte[]{})));
        int dest = cursor.getInt(cursor.getColumnIndexOrThrow(
                BytesHelper.concat(new byte[]{},
                        new byte[]{})));
        // The row is updated to value 2 only when the status is accepted and the destination
        // equals 1; for any other status or destination only the notification is cancelled.
        if (SyncContract.isAcceptedCode(status)
                && dest == 1) {
            ContentValues values = new ContentValues();
            values.put(BytesHelper.concat(new byte[]{},
                    new byte[]{}), 2);
            context.getContentResolver().update(uri, values, null, null);
        }
    }

    /**
     * Queries the content resolver for the intent's data URI and acts on the first row only. Any
     * exception inside the try ends the call silently, including a null cursor or a null action,
     * and the cursor is closed in every case.
     */
    public final void processIntent(Context context, Intent intent) {
        Uri uri = intent.getData();
        String action = intent.getAction();
        if (uri == null) {
            return;
        }

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // An empty result means the download row no longer exists, so the intent is dropped.
            if (!cursor.moveToFirst()) {
                return;
            }

            // The open action shows the file first and then acknowledges it, so the notification
            // is cleared even when the path is empty and only a toast appears.
            if (action.equals(SyncConfig.buildNameB(context.getPackageName()))) {
                openFile(context, cursor);
                markComplete(context, uri, cursor);
            } else if (action.equals(SyncConfig.buildNameD(context.getPackageName()))) {
                AppSettings.ForegroundSpec foregroundSpec =
                        AppSettings.getInstance(context).getForegroundSpec();
                if (foregroundSpec == null || foregroundSpec.activityClass == null) {
                    // Don't do anything if the activity hasn't been set yet.
                    return;
                }

                Class<?> clazz = foregroundSpec.activityClass;
                Intent launchIntent = new Intent(context, clazz);
                launchIntent.setAction(
                        BytesHelper.concat(new byte[]{},
                                new byte[]{}));
                // To start activity from out of an Activity context, the Intent has to include the
                // FLAG_ACTIVITY_NEW_TASK flag.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // These columns are read with getColumnIndex rather than getColumnIndexOrThrow, so
                // a missing column gives -1 and the resulting read failure is absorbed by the
                // catch below.
                long downloadId = cursor.getLong(
                        cursor.getColumnIndex(BytesHelper.concat(new byte[]{},
                                new byte[]{})));
                String path = cursor.getString(
                        cursor.getColumnIndex(BytesHelper.concat(new byte[]{},
                                new byte[]{})));
                int status = cursor.getInt(
                        cursor.getColumnIndex(BytesHelper.concat(new byte[]{},
                                new byte[]{})));
                String mimeType = cursor.getString(
                        cursor.getColumnIndex(BytesHelper.concat(new byte[]{},
                                new byte[]{})));
                launchIntent.putExtra(BytesHelper.concat(new byte[]{},
                                new byte[]{}),
                        downloadId);
                launchIntent.putExtra(BytesHelper.concat(new byte[]{},
                                new byte[]{}),
                        path);
                launchIntent.putExtra(BytesHelper.concat(new byte[]{},
                                new byte[]{}),
                        mimeType);
                // Status 200 adds extra value 1 and also marks the download complete. Any other
                // status adds value 2 and leaves the row and the notification as they are.
                if (status == 200) {
                    launchIntent.putExtra(BytesHelper.concat(new byte[]{},
                                    new byte[]{}),
                            1);
                    markComplete(context, uri, cursor);
                } else {
                    launchIntent.putExtra(BytesHelper.concat(new byte[]{},
                                    new byte[]{}),
                            2);
                }
                // Launching is the last step, so the activity receives the extras only after
                // markComplete has run for a successful download.
                context.startActivity(launchIntent);
            } else if (SyncConfig.buildNameA(context.getPackageName()).equals(action)) {
                markComplete(context, uri, cursor);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads the path column, throwing if it is absent. An empty or null path shows the resIdA
     * string as a long toast instead of opening anything.
     */
    public final void openFile(Context context, Cursor cursor) {
        String path = cursor
                .getString(cursor.getColumnIndexOrThrow(BytesHelper.concat(new byte[]{},
                        new byte[]{})));
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(context, context.getString(ResourceIds2.resIdA),
                    Toast.LENGTH_LONG).show();
        } else {
            AppPackage.openFilePath(context, path);
        }
    }
}
