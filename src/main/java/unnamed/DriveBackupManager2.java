package unnamed;

import com.DalnoNia.Debt.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.File;

/**
 * Backs the database up. Mode 7 uploads it to the Google Drive account picked on the Drive backup
 * screen, and the task gives the new backup's id. Any other mode, or mode 7 with no account picked
 * yet, copies it to a dated file in the app's files (also before its schema is changed), and
 * exportBackup acts on the mode; then there is no task.
 */
public final class DriveBackupManager2 {

    public Task<String> backup(DebtDatabaseHelper helper, int mode) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(helper.context);
        if (mode == 7 && account != null) {
            long size = helper.context.getDatabasePath("sajal").length() / 1024;
            return new DriveHelper(helper.context, account, new JacksonFactory()).createFile("US " + size + " " + helper.context.getString(R.string.tydk));
        }
        File file = new File(helper.context.getFilesDir(), DebtDatabaseHelper.getCurrentDate() + "DebtBook");
        helper.exportBackup(mode, file.getPath());
        return null;
    }
}
