package unnamed;

import android.content.Intent;
import android.view.View;

import com.DalnoNia.Debt.MainActivity;

/**
 * The Drive backup screen's four buttons. which 0: pick a backup file to restore (request 2);
 * 1: back up now; 2: sign in to Drive; 3: reload the list.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int which;

    public ButtonClickListener(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                activity.startActivityForResult(intent, 2);
                return;
            }
            case 1:
                activity.backupToDrive();
                return;
            case 2:
                activity.signInToDrive();
                return;
            default:
                activity.refreshBackups("");
        }
    }
}
