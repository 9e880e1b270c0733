package unnamed;

import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.taliors_backages.AddTailor;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The new tailor could not be stored: the form stays open with its input and the error is shown.
 */
public final class SaveFailureListener implements OnFailureListener {
    public final AddTailor activity;

    public SaveFailureListener(AddTailor activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
