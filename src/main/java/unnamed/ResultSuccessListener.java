package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.MainActivity;
import com.DalnoNia.Debt.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Results of the Drive backup screen's tasks. kind 0: the account picked at sign-in, which opens
 * its Drive and lists its backups; 1: the content of a backup (a picked file or a Drive backup),
 * which replaces the database; 2: a backup was uploaded; 3: the list of backups.
 */
public final class ResultSuccessListener implements OnSuccessListener<Object> {
    public final MainActivity activity;
    public final int kind;

    public ResultSuccessListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                GoogleSignInAccount account = (GoogleSignInAccount) result;
                activity.driveHelper = new DriveHelper(activity, account, activity.jsonFactory);
                SharedPreferences.Editor accountEditor = activity.preferences.editor;
                accountEditor.putString("emailGoogleBackUp", account.getEmail());
                accountEditor.apply();
                activity.preferences.setAutoBackup("true");
                activity.accountName.setText(activity.preferences.getAccountEmail());
                activity.refreshBackups("");
                return;
            }
            case 1: {
                // The helpers that hold the old file keep it until they close; the next one opens
                // the restored file.
                activity.deleteDatabase("sajal");
                try (FileOutputStream out = new FileOutputStream(activity.getDatabasePath("sajal"))) {
                    out.write((byte[]) result);
                } catch (Exception e) {
                    Toast.makeText(activity, "" + e, Toast.LENGTH_SHORT).show();
                    activity.progressDialog.dismiss();
                    return;
                }
                activity.refreshBackups(activity.getResources().getString(R.string.restore_sucess));
                return;
            }
            case 2:
                activity.refreshBackups(activity.getResources().getString(R.string.save_backup_sucess));
                return;
            default: {
                activity.backupItems.clear();
                activity.backupItems.addAll((ArrayList<BackupItem>) result);
                activity.progressDialog.dismiss();
                if (activity.backupItems.isEmpty()) {
                    activity.backupList.setVisibility(View.GONE);
                    activity.noBackupMessage.setVisibility(View.VISIBLE);
                    return;
                }
                activity.noBackupMessage.setVisibility(View.GONE);
                activity.backupList.setVisibility(View.VISIBLE);
                activity.backupManager = new DriveBackupManager(activity, activity.backupItems);
                activity.backupList.setAdapter(activity.backupManager);
            }
        }
    }
}
