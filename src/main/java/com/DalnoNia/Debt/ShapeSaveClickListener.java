/*
 * Handles the submit button of the new-field dialog. A non-empty name raises the activity's field
 * count currentSpinnerA by one, up to 21, and reveals the layout that belongs to the new count. It
 * then passes the name to AppUtils with that slot's tN preference key and its layout, and gathers
 * the count and the dyN value into an updates map. The map goes to ItemUpdateListener through a
 * one-time read of the user's node. Next, the preference editor stores clientCounter2 under id and
 * is committed, the dialog closes, and clientCounter2 is incremented last.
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

public final class ShapeSaveClickListener implements View.OnClickListener {
  public final ShapeDialogListener outer;
  public final EditText input;
  public final Dialog dialog;

  public ShapeSaveClickListener(ShapeDialogListener outer, EditText input, Dialog dialog) {
    this.outer = outer;
    this.input = input;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // An empty name leaves the dialog open with an error on the field; neither counter changes and
    // nothing is written or committed.
    if (AppUtils.textLength(input) <= 0) {
      input.setError("ادخل اسم مربع النص");

    } else {
      outer.addClient.hideKeypord(v);

      // Editor for the private dyActivity preferences; it is passed to each putText call and
      // committed only after the switch, on the successful path.
      SharedPreferences.Editor editor =
          outer
              .addClient
              .getSharedPreferences("dyActivity", Context.MODE_PRIVATE)
              .edit();
      // Local alias for the activity; it is the same object as outer.addClient, which is used
      // again further down.
      AddClient activity = outer.addClient;
      // Collects counterItems plus one dyN entry, and is sent as a single updateChildren call by
      // ItemUpdateListener.
      HashMap<String, Object> updates = new HashMap<>();

      // Only 21 dynamic fields exist
      if (activity.currentSpinnerA >= 21) {
        // At the limit only the toast appears: the dialog stays open, and clientCounter2 and the
        // preferences stay untouched.
        Toast.makeText(
                activity, "لقد بلغت العدد المسموح به ", Toast.LENGTH_SHORT)
            .show();

      } else {
        // Raised before the switch so the new value picks the slot: a count of 0 becomes 1, which
        // reveals dateLayout and writes dy1; a count of 20 becomes 21, the last slot, which
        // reveals creditLimitLayout.
        activity.currentSpinnerA++;

        // In this branch the stored counterItems value equals the number of the slot being filled
        // in this click.
        updates.put("counterItems", activity.currentSpinnerA);

        // Reveal the next dynamic field and store its title
        switch (activity.currentSpinnerA) {
          // Every case repeats three steps: putText with key tN, make the layout for slot N
          // visible, and store the applyText result for that layout under dyN.
          case 1:
            {
              AppUtils.putText( input, editor, "t1");

              // Slots are not all dyN layouts; several map to named layouts such as dateLayout,
              // dueDateLayout, discountLayout and taxIdLayout, so the order of these cases fixes
              // which field appears Nth.
              activity.dateLayout.setVisibility(View.VISIBLE);
              updates.put("dy1", AppUtils.applyText(
                      input, activity.dateLayout));
              break;
            }
          case 2:
            {
              AppUtils.putText( input, editor, "t2");

              activity.dueDateLayout.setVisibility(View.VISIBLE);
              updates.put("dy2", AppUtils.applyText(
                      input, activity.dueDateLayout));
              break;
            }
          case 3:
            {
              AppUtils.putText( input, editor, "t3");

              activity.dy3Layout.setVisibility(View.VISIBLE);
              updates.put("dy3", AppUtils.applyText( input, activity.dy3Layout));
              break;
            }
          case 4:
            {
              AppUtils.putText( input, editor, "t4");

              activity.dy4Layout.setVisibility(View.VISIBLE);
              updates.put("dy4", AppUtils.applyText( input, activity.dy4Layout));
              break;
            }
          case 5:
            {
              AppUtils.putText( input, editor, "t5");

              activity.dy5Layout.setVisibility(View.VISIBLE);
              updates.put("dy5", AppUtils.applyText( input, activity.dy5Layout));
              break;
            }
          case 6:
            {
              AppUtils.putText( input, editor, "t6");

              // Slot 6 is discountLayout, yet its keys stay t6 and dy6, so the keys follow the
              // slot number and not the layout name.
              activity.discountLayout.setVisibility(View.VISIBLE);
              updates.put("dy6", AppUtils.applyText( input, activity.discountLayout));
              break;
            }
          case 7:
            {
              AppUtils.putText( input, editor, "t7");

              activity.nameHintCupackLayout.setVisibility(View.VISIBLE);
              updates.put("dy7", AppUtils.applyText(
                      input, activity.nameHintCupackLayout));
              break;
            }
          case 8:
            {
              AppUtils.putText( input, editor, "t8");

              activity.dy8Layout.setVisibility(View.VISIBLE);
              updates.put("dy8", AppUtils.applyText( input, activity.dy8Layout));
              break;
            }
          case 9:
            {
              AppUtils.putText( input, editor, "t9");

              activity.dy9Layout.setVisibility(View.VISIBLE);
              updates.put("dy9", AppUtils.applyText( input, activity.dy9Layout));
              break;
            }
          case 10:
            {
              AppUtils.putText( input, editor, "t10");

              activity.dy10Layout.setVisibility(View.VISIBLE);
              updates.put("dy10", AppUtils.applyText( input, activity.dy10Layout));
              break;
            }
          case 11:
            {
              AppUtils.putText( input, editor, "t11");

              activity.dy11Layout.setVisibility(View.VISIBLE);
              updates.put("dy11", AppUtils.applyText( input, activity.dy11Layout));
              break;
            }
          case 12:
            {
              AppUtils.putText( input, editor, "t12");

              activity.dy12Layout.setVisibility(View.VISIBLE);
              updates.put("dy12", AppUtils.applyText( input, activity.dy12Layout));
              break;
            }
          case 13:
            {
              AppUtils.putText( input, editor, "t13");

              // Slots 13 to 15 use companyLayout, cityLayout and countryLayout, while slots 16 and
              // 17 return to the numbered dyN layouts.
              activity.companyLayout.setVisibility(View.VISIBLE);
              updates.put("dy13", AppUtils.applyText( input, activity.companyLayout));
              break;
            }
          case 14:
            {
              AppUtils.putText( input, editor, "t14");

              activity.cityLayout.setVisibility(View.VISIBLE);
              updates.put("dy14", AppUtils.applyText( input, activity.cityLayout));
              break;
            }
          case 15:
            {
              AppUtils.putText( input, editor, "t15");

              activity.countryLayout.setVisibility(View.VISIBLE);
              updates.put("dy15", AppUtils.applyText( input, activity.countryLayout));
              break;
            }
          case 16:
            {
              AppUtils.putText( input, editor, "t16");

              activity.dy16Layout.setVisibility(View.VISIBLE);
              updates.put("dy16", AppUtils.applyText( input, activity.dy16Layout));
              break;
            }
          case 17:
            {
              AppUtils.putText( input, editor, "t17");

              activity.dy17Layout.setVisibility(View.VISIBLE);
              updates.put("dy17", AppUtils.applyText( input, activity.dy17Layout));
              break;
            }
          case 18:
            {
              AppUtils.putText( input, editor, "t18");

              activity.referenceLayout.setVisibility(View.VISIBLE);
              updates.put("dy18", AppUtils.applyText(
                      input, activity.referenceLayout));
              break;
            }
          case 19:
            {
              AppUtils.putText( input, editor, "t19");

              activity.taxIdLayout.setVisibility(View.VISIBLE);
              updates.put("dy19", AppUtils.applyText( input, activity.taxIdLayout));
              break;
            }
          case 20:
            {
              AppUtils.putText( input, editor, "t20");

              activity.websiteLayout.setVisibility(View.VISIBLE);
              updates.put("dy20", AppUtils.applyText( input, activity.websiteLayout));
              break;
            }
          case 21:
            {
              AppUtils.putText( input, editor, "t21");

              activity.creditLimitLayout.setVisibility(View.VISIBLE);
              updates.put("dy21", AppUtils.applyText( input, activity.creditLimitLayout));

              break;
            }
          // Not reached, since the count lies between 1 and 21 after the check and increment.
          default:
            break;
        }

        activity.auth = FirebaseAuth.getInstance();
        // dbRef is reassigned because the dialog listeners share and overwrite this activity
        // field; the read below uses the value set here.
        activity.dbRef =
            activity
                .permissionRef
                .child("userDynamicactivity")
                .child(activity.auth.getCurrentUser().getUid())
                .getRef();
        activity.dbRef.keepSynced(true);
        // outer.addClient and activity are the same object, so this read runs on the reference
        // just rebuilt.
        outer.addClient.dbRef.addListenerForSingleValueEvent(
            new ItemUpdateListener(
                ShapeSaveClickListener.this,
                updates));
        // Saves clientCounter2 as decimal text before its increment; for example, 4 is stored as
        // "4" and the counter then becomes 5.
        editor.putString("id", "" + outer.addClient.clientCounter2);
        // commit() writes synchronously, so the prefs are saved before the dialog closes.
        editor.commit();
        // Closes without waiting for ItemUpdateListener's database work to finish.
        dialog.dismiss();

        // Incremented only on the successful path, so a click rejected for an empty name or at the
        // limit leaves it unchanged.
        outer.addClient.clientCounter2++;
      }
    }
  }
}
