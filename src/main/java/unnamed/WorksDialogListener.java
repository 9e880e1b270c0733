package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The store link in the drawer's "our works" dialog: closes the dialog and opens the listing, in
 * the store app or else in the browser.
 */
public final class WorksDialogListener implements View.OnClickListener {
    public final DrawerItemListener drawerListener;
    public final Dialog dialog;

    public WorksDialogListener(DrawerItemListener drawerListener, Dialog dialog) {
        this.drawerListener = drawerListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            drawerListener.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.reportsapp")));
        } catch (ActivityNotFoundException ex) {
            drawerListener.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.reportsapp")));
        }
    }
}
