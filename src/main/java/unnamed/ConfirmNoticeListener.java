/*
 * Dismisses that same notice dialog from its confirm button, so confirming and cancelling both
 * just close it.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConfirmNoticeListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(final SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
