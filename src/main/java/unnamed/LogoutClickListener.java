package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class LogoutClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final AuthController controller;

    public LogoutClickListener(AuthController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final SweetAlertDialog sDialog) {
        // The alert is closed before logout is requested through the controller.
        sDialog.dismissWithAnimation();
        controller.auth.logOut();
    }
}
