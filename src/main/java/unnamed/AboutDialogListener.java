package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The WhatsApp icon of the drawer's "about" dialog: closes the dialog and opens a chat with the
 * app's support number.
 */
public final class AboutDialogListener implements View.OnClickListener {
    public final DrawerItemListener drawerListener;
    public final Dialog dialog;

    public AboutDialogListener(DrawerItemListener drawerListener, Dialog dialog) {
        this.drawerListener = drawerListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        drawerListener.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=967700000000")));
    }
}
