/*
 * Dismisses the notice dialog, shown when the preference gate is off, with its animation from its
 * cancel button.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CancelNoticeListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(final SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
