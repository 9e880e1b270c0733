package unnamed;

import com.DalnoNia.Debt.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs once the current data has been uploaded as the copy made before a restore: downloads the
 * chosen backup, which then replaces the database.
 */
public final class RestoreSuccessListener implements OnSuccessListener<Object> {
    public final MainActivity activity;
    public final String backupId;
    public final int kind;

    public RestoreSuccessListener(MainActivity activity, String backupId, int kind) {
        this.activity = activity;
        this.backupId = backupId;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object copyId) {
        activity.driveHelper.readFile(backupId).addOnSuccessListener(new ResultSuccessListener(activity, 1)).addOnFailureListener(new ActivityFailureListener(activity, 3));
    }
}
