/*
 * Confirm handler for a sweet-alert dialog: it dismisses the dialog with animation, then calls
 * logOut on the activity held by the DrawerItemListener controller.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class LogoutClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final DrawerItemListener controller;

    public LogoutClickListener(DrawerItemListener controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        controller.activity.logOut();
    }
}
