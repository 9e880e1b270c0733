/*
 * Follows the same dialog flow for dynamic text fields. A true database value opens a titleless,
 * cancelable input dialog built from the same layout as the list dialog, and a false value shows a
 * progress-style alert. Before showing the dialog it resets currentSpinnerA to zero, points the
 * shared dbRef at the signed-in user's node under userDynamicactivity, and starts a one-time read
 * with CounterItemsListener. The submit button goes to ShapeSaveClickListener, which raises
 * currentSpinnerA and writes through the same dbRef.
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

public final class ShapeDialogListener implements ValueEventListener {
  public final AddClient addClient;

  public ShapeDialogListener(AddClient findViewById) {
    this.addClient = findViewById;
  }

  @Override
  public final void onDataChange(DataSnapshot dataSnapshot) {
    Boolean dataValue = dataSnapshot.getValue(Boolean.class);

    Dialog pDialog;

    if (dataValue) {

      Dialog dialog = new Dialog(ShapeDialogListener.this.addClient);

      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setCancelable(true);
      // Same layout and view ids as the list dialog; only the hint and button text differ.
      dialog.setContentView(R.layout.d055df4fsf);

      final EditText input = dialog.findViewById(R.id.dy_name_shape);
      final TextInputLayout nameHintNactivity = dialog.findViewById(R.id.title_sheap);

      final Button submitBotton = dialog.findViewById(R.id.dy_button_sheap);
      // Zeroed before the asynchronous read is started, so the count the save handler sees depends
      // on whether that read has finished.
      addClient.currentSpinnerA = 0;
      nameHintNactivity.setHint("اسم المربع الجديد ");
      submitBotton.setText("حفظ شكل التنسيق");

      addClient.auth = FirebaseAuth.getInstance();

      // Uses the current user's uid as the child key, so a signed-in user is required here.
      addClient.dbRef =
          addClient
              .permissionRef
              .child("userDynamicactivity")
              .child(addClient.auth.getCurrentUser().getUid())
              .getRef();
      // Keeps this node cached locally, so the save handler's later one-time read can be served
      // from that cache.
      addClient.dbRef.keepSynced(true);

      addClient.dbRef.addListenerForSingleValueEvent(
          new CounterItemsListener(ShapeDialogListener.this));

      // The save handler gets the input and the dialog so it can show errors and close the dialog.
      submitBotton.setOnClickListener(
          new ShapeSaveClickListener(ShapeDialogListener.this, input, dialog));

      pDialog = dialog;

    } else {
      // When the value is false, only a cancelable progress alert appears and no save handler is
      // attached.
      SweetAlertDialog alertDialog = new SweetAlertDialog(ShapeDialogListener.this.addClient, SweetAlertDialog.PROGRESS_TYPE);

      alertDialog.getProgressHelper().setBarColor(Color.parseColor("#cca31f"));
      alertDialog.setTitleText(" تاكد من اتصالك ب الانترنت ...");
      pDialog = alertDialog;
      pDialog.setCancelable(true);
    }
    pDialog.show();
  }

  @Override
  public final void onCancelled(DatabaseError databaseError) {
    // Cancellation only writes to standard error; no dialog is built or shown.
    System.err.println("Listener was cancelled");
  }
}
