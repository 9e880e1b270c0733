package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.DalnoNia.Debt.HomeFragment;

/**
 * Rate button (and stars) of the home screen's review prompt: opens the store page, marks the app
 * as reviewed so the prompt stops, keeps today's date and closes the dialog.
 */
public final class ReviewButtonListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Dialog dialog;
    public final SharedPreferences.Editor reviewFlag;
    public final SharedPreferences.Editor lastDate;

    public ReviewButtonListener(HomeFragment fragment, Dialog dialog, SharedPreferences.Editor reviewFlag, SharedPreferences.Editor lastDate) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.reviewFlag = reviewFlag;
        this.lastDate = lastDate;
    }

    @Override
    public final void onClick(View view) {
        reviewFlag.putBoolean("revewStars", false).apply();
        lastDate.putString("getlastDatereview", fragment.getTodayDate()).apply();
        dialog.dismiss();
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.ledger")));
        } catch (ActivityNotFoundException anfe) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.ledger")));
        }
    }
}
