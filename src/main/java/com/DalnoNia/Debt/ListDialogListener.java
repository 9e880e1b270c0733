/*
 * Reacts to a boolean read from the database. When it is true, it builds a titleless, cancelable
 * input dialog for naming a new list; when it is false, it shows a progress-style alert. Before
 * showing the input dialog it resets currentSpinnerB to zero, points the activity's shared dbRef
 * at the signed-in user's node under userDynamicactivity, and starts a one-time read through
 * ListCountListener to restore the stored count. The submit button goes to ListSaveClickListener,
 * which reuses the same dbRef and count.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ListDialogListener implements ValueEventListener {
  public final AddClient addClient;

  public ListDialogListener(AddClient findViewById) {
    this.addClient = findViewById;
  }

  @Override
  public final void onDataChange(DataSnapshot dataSnapshot) {
    Boolean dataValue = (dataSnapshot.getValue(Boolean.class));

    Dialog pDialog;
    if (dataValue) {

      Dialog dialog = new Dialog(ListDialogListener.this.addClient);

      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setCancelable(true);
      // Same layout as the field dialog; the hint and button text set below turn it into a
      // list-name form.
      dialog.setContentView(R.layout.d055df4fsf);

      final EditText input = dialog.findViewById(R.id.dy_name_shape);
      final TextInputLayout nameHintNactivity = dialog.findViewById(R.id.title_sheap);

      final Button submitBotton = dialog.findViewById(R.id.dy_button_sheap);
      // Zeroed before the asynchronous count read starts, so a submit that happens before that
      // read returns counts from zero.
      addClient.currentSpinnerB = 0;
      nameHintNactivity.setHint("اسم عنوان القائمة ");
      submitBotton.setText("إضافة القائمة");

      addClient.auth = FirebaseAuth.getInstance();
      // Needs a signed-in user, because the node is keyed by the current user's uid.
      addClient.dbRef =
          (addClient
              .permissionRef
              .child("userDynamicactivity")
              .child(addClient.auth.getCurrentUser().getUid()))
              .getRef();
      // Keeps this node cached locally, so later reads of it, including the one made on save, can
      // be answered from the cache.
      addClient.dbRef.keepSynced(true);
      // Both the count read and the button handler are set up before the dialog is shown, so a
      // click may run before this read returns.
      addClient.dbRef.addListenerForSingleValueEvent(new ListCountListener(ListDialogListener.this));
      submitBotton.setOnClickListener(
          new ListSaveClickListener(ListDialogListener.this, input, dialog));

      pDialog = dialog;

    } else {

      // Taken when the value is false: only a cancelable progress alert appears and no save
      // handler is wired.
      SweetAlertDialog alertDialog = new SweetAlertDialog(addClient, SweetAlertDialog.PROGRESS_TYPE);
      alertDialog.getProgressHelper().setBarColor(Color.parseColor("#cca31f"));
      alertDialog.setTitleText(" تاكد من اتصالك ب الانترنت ...");
      pDialog = alertDialog;
      pDialog.setCancelable(true);
    }
    // Whichever dialog was built in the branch above is shown here.
    pDialog.show();
  }

  @Override
  public final void onCancelled(DatabaseError databaseError) {
    System.err.println("Listener was cancelled");
  }
}
