/*
 * Handles the confirm tap of a SweetAlertDialog that asks to stop a tailor account. It closes the
 * dialog first. If the account is still active, it sets status_tailor to false on that tailor's
 * document in the tailor screen's secondaryFirestore instance and then opens a success dialog. An
 * account that is already inactive only gets a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.usersTailor.UsersMainTailor;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

import java.util.HashMap;

/** Disables the tailor account if it is still active. */
public final class DisableAccountClickListener implements SweetAlertDialog.OnSweetClickListener {
  public final UsersMainTailor tailor;
  public final TailorItem account;

  public DisableAccountClickListener(UsersMainTailor tailor, TailorItem account) {
    this.tailor = tailor;
    this.account = account;
  }

  @Override
  public final void onClick(SweetAlertDialog sweetAlertDialog) {
    sweetAlertDialog.dismissWithAnimation();
    TailorItem tailorAccount = this.account;
    // Only the locally held TailorItem flag is checked, and no read of the stored document happens
    // before the update.
    if (!tailorAccount.active) {
      Toast.makeText(this.tailor, "لقد تم ايقاف الحساب مسبقاَ", Toast.LENGTH_SHORT).show();
    } else {
        // The document ID is userId followed directly by phone, with no separator between them.
        DocumentReference documentReference = this.tailor.secondaryFirestore
                .collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP")
                .document(tailorAccount.userId + tailorAccount.phone);
        HashMap<String,Object> map = new HashMap<>();
        map.put("status_tailor",false);
        // update changes only the fields in the map, and the success dialog appears only after the
        // write succeeds; no failure listener is attached, so a failed write shows nothing.
        documentReference.update(map).addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                (new SweetAlertDialog(tailor, 2))
                        .setTitleText("تم ايقاف حساب المستخدم " + tailorAccount.name + " بنجاح ")
                        .setConfirmText("موافق")
                        .setConfirmClickListener(new SweetDismissListener()).show();
            }
        });
    }
  }
}
