package unnamed;

import java.io.File;

/** Copies the database to a dated file in the app's files before its schema is changed. */
public final class DriveBackupManager2 {

    public void backup(DebtDatabaseHelper helper, int mode) {
        File file = new File(helper.context.getFilesDir(), DebtDatabaseHelper.getCurrentDate() + "DebtBook");
        helper.exportBackup(mode, file.getPath());
    }
}
