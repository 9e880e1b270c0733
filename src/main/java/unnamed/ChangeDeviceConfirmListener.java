package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

/**
 * Confirm of the drawer's "move to another device" alert: frees this device's slot in the user's
 * record, so the account can be opened on another device, then logs out here.
 */
public final class ChangeDeviceConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final DrawerItemListener drawerListener;

    public ChangeDeviceConfirmListener(DrawerItemListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        HashMap<String, Object> device = new HashMap<>();
        device.put("serial_number1", "0");
        FirebaseFirestore.getInstance().collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP")
                .document(drawerListener.activity.auth.getCurrentUser().getUid()).update(device);
        drawerListener.activity.logOut();
    }
}
