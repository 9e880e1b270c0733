package unnamed;

import android.widget.Toast;

import com.DalnoNia.Debt.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failed sign-in (kind 0), upload (1), copy before a restore (2) or restore download (3) on the
 * Drive backup screen: the wait ends and the error is shown.
 */
public final class ActivityFailureListener implements OnFailureListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityFailureListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "" + e, Toast.LENGTH_SHORT).show();
    }
}
