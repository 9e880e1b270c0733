/*
 * Handles the submit button of the new-list dialog. After checking that the name is not empty, it
 * raises the activity's list count currentSpinnerB by one, up to six, shows the matching hidden
 * list row with the entered name, and collects the new count and the title into a map keyed
 * spinerCountItems and spN. The map is handed to ListItemUpdateListener through a one-time read of
 * the user's node, and the dialog closes without waiting for the write.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

import unnamed.AppUtils;

public final class ListSaveClickListener implements View.OnClickListener {
  public final ListDialogListener outer;
  public final EditText input;
  public final Dialog dialog;

  public ListSaveClickListener(ListDialogListener outer, EditText input, Dialog dialog) {
    this.outer = outer;
    this.input = input;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // Empty input keeps the dialog open with an error on the field; nothing is counted or saved.
    if (AppUtils.textLength(input) <= 0) {
      input.setError("ادخل اسم القائمة");

    } else {
      outer.addClient.hideKeypord(v);

      // Editor for the private dyActivity preferences; in this handler only the first-slot putText
      // call receives it.
      SharedPreferences.Editor editor =
          outer.addClient.getSharedPreferences("dyActivity", Context.MODE_PRIVATE).edit();
      HashMap<String, Object> updates = new HashMap<>();

      // At six lists the toast is shown, the dialog stays open and the count is not raised.
      if (outer.addClient.currentSpinnerB >= 6) {
        Toast.makeText(outer.addClient, "لقد بلغت العدد المسموح به ", Toast.LENGTH_SHORT).show();

      } else {
        // Raised first so the new value names the slot being filled: a stored count of 2 becomes
        // 3, which reveals linearSp3 and writes sp3.
        outer.addClient.currentSpinnerB++;

        updates.put("spinerCountItems", outer.addClient.currentSpinnerB);

        // Reveal the next list and store its title
        switch (outer.addClient.currentSpinnerB) {
          case 1:
            {
              // Only the first slot passes the title to AppUtils.putText with the sp1 key; the
              // other cases skip that call.
              AppUtils.putText( input, editor, "sp1");

              String nameList1 = input.getText().toString();

              outer.addClient.linearSp1.setVisibility(View.VISIBLE);

              outer.addClient.selectedText1.setText(nameList1);
              updates.put("sp1", nameList1);
              break;
            }
          case 2:
            {
              String nameList2 = input.getText().toString();

              outer.addClient.linearSp2.setVisibility(View.VISIBLE);
              outer.addClient.selectedText2.setText(nameList2);

              updates.put("sp2", nameList2);
              break;
            }
          case 3:
            {
              String nameList3 = input.getText().toString();

              outer.addClient.linearSp3.setVisibility(View.VISIBLE);
              outer.addClient.selectedText3.setText(nameList3);

              updates.put("sp3", nameList3);
              break;
            }
          case 4:
            {
              String nameList4 = input.getText().toString();

              outer.addClient.linearSp4.setVisibility(View.VISIBLE);
              outer.addClient.selectedText4.setText(nameList4);

              updates.put("sp4", nameList4);
              break;
            }
          case 5:
            {
              String nameList5 = input.getText().toString();

              outer.addClient.linearSp5.setVisibility(View.VISIBLE);
              outer.addClient.selectedText5.setText(nameList5);

              updates.put("sp5", nameList5);
              break;
            }
          case 6:
            {
              String nameList6 = input.getText().toString();

              outer.addClient.linearSp6.setVisibility(View.VISIBLE);
              outer.addClient.selectedText6.setText(nameList6);

              updates.put("sp6", nameList6);
              break;
            }
          // Not reached, since the count lies between 1 and 6 after the check and increment.
          default:
            break;
        }

        outer.addClient.auth = FirebaseAuth.getInstance();
        // dbRef is rebuilt because it is a shared activity field that the dialog listeners also
        // assign.
        outer.addClient.dbRef =
            outer
                .addClient
                .permissionRef
                .child("userDynamicactivity")
                .child(outer.addClient.auth.getCurrentUser().getUid())
                .getRef();
        outer.addClient.dbRef.keepSynced(true);
        outer.addClient.dbRef.addListenerForSingleValueEvent(
            new ListItemUpdateListener(
                ListSaveClickListener.this,
                updates));

        // Closes at once; the database write and its toast complete later in the listener chain.
        dialog.dismiss();
      }
    }
  }
}
