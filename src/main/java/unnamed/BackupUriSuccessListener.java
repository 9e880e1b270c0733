/*
 * When the Uri task succeeds, records the current date from DebtDatabaseHelper.getCurrentDate
 * under "getlastDateBackUpFile" in the callback's preferences editor.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

public final class BackupUriSuccessListener implements OnSuccessListener<Uri> {

    public final BackupCallback callback;

    public BackupUriSuccessListener(BackupCallback callback) {
        this.callback = callback;
    }

        @Override
        public final void onSuccess(Uri uri) {
            this.callback.editor.putString("getlastDateBackUpFile", DebtDatabaseHelper.getCurrentDate());
            // apply() schedules the write in the background and returns at once.
            this.callback.editor.apply();
        }
}
