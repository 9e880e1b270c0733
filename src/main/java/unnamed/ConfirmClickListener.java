/*
 * On confirm, closes the alert; if the account is not yet active, it sets status_tailor to true on
 * the account's record in the secondary Firestore, then shows a success alert naming the user. An
 * account that is already active only gets a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.usersTailor.UsersMainTailor;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

import java.util.HashMap;

/** Activates the tailor account if it is not active yet. */
public final class ConfirmClickListener implements SweetAlertDialog.OnSweetClickListener {
  public final UsersMainTailor tailor;
  public final TailorItem account;

  public ConfirmClickListener(UsersMainTailor tailor, TailorItem account) {
    this.tailor = tailor;
    this.account = account;
  }

  @Override
  public final void onClick(SweetAlertDialog sweetAlertDialog) {
    sweetAlertDialog.dismissWithAnimation();
    TailorItem tailorAccount = this.account;
    // active reflects the item as it was loaded; this method does not change it.
    if (tailorAccount.active) {
      Toast.makeText(this.tailor, "لقد تم تفعيل الحساب مسبقاَ", Toast.LENGTH_SHORT).show();
    } else {
        // The record's id is the account's userId followed directly by its phone, with no
        // separator.
        DocumentReference documentReference = this.tailor.secondaryFirestore
                .collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP")
                .document(tailorAccount.userId + tailorAccount.phone);
        HashMap<String,Object> map = new HashMap<>();
        // update changes only status_tailor and leaves the other fields of the record as they are.
        map.put("status_tailor",true);
        documentReference.update(map).addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                (new SweetAlertDialog(tailor, 2))
                        .setTitleText("تم تفعيل حساب المستخدم " + tailorAccount.name + " بنجاح ")
                        .setConfirmText("موافق")
                        .setConfirmClickListener(new SweetDismissListener()).show();
            }
        });
    }
  }
}
