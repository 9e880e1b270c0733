/*
 * Closes whichever SweetAlertDialog was clicked, using its dismiss animation.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog obj) {
        obj.dismissWithAnimation();
    }
}
