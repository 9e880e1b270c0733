/*
 * When the coupon dialog's button is pressed, checks that the field is not empty and writes the
 * trimmed text as cupone_discount on the user's record. Once that write succeeds, it closes the
 * dialog and shows a success toast.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.UserActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

/**
 * Sends the coupon typed in the profile: it is kept as "cupone_discount" on the user's record,
 * where a coupon given at sign-up is kept too.
 */
public final class CouponSubmitListener implements View.OnClickListener {
    public final UserActivity activity;
    public final EditText couponInput;
    public final Dialog dialog;

    public CouponSubmitListener(UserActivity activity, EditText couponInput, Dialog dialog) {
        this.activity = activity;
        this.couponInput = couponInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The length is taken before trimming, so a field of only spaces passes this check and is
        // stored empty after the trim.
        if (AppUtils.textLength(couponInput) < 1) {
            couponInput.setError(activity.getResources().getString(R.string.not_null));
            return;
        }
        HashMap<String, Object> coupon = new HashMap<>();
        coupon.put("cupone_discount", couponInput.getText().toString().trim());
        // "userAdress" holds the id of the user's record.
        activity.firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(activity.userInfoPrefs.getString("userAdress", "")).update(coupon).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // The dialog closes only on success, so after a failure it stays open with the
                // typed coupon for another try.
                dialog.dismiss();
                Toast.makeText(activity, "" + activity.getResources().getString(R.string.mesage_sucess), Toast.LENGTH_SHORT).show();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The toast shows the exception's toString.
                Toast.makeText(activity, "" + e, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
