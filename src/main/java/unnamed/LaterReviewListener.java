package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.DalnoNia.Debt.HomeFragment;

/**
 * Later button of the review prompt: keeps today's date, so the prompt comes back on another day.
 */
public final class LaterReviewListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final SharedPreferences.Editor lastDate;
    public final Dialog dialog;

    public LaterReviewListener(HomeFragment fragment, SharedPreferences.Editor lastDate, Dialog dialog) {
        this.fragment = fragment;
        this.lastDate = lastDate;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        lastDate.putString("getlastDatereview", fragment.getTodayDate()).apply();
        dialog.dismiss();
    }
}
