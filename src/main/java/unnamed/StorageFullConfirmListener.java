/*
 * Sweet-alert confirm handler: it dismisses the dialog with its animation, then has the adapter
 * reached through menuListener.outer show its contact dialog.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class StorageFullConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    public final ClientMenuItemListener menuListener;

    public StorageFullConfirmListener(ClientMenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(final SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        menuListener.outer.adapter.showContactDialog();
    }
}
