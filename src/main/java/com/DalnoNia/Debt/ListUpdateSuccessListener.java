/*
 * Shows a short toast on the activity once the list update write succeeds, reaching the activity
 * through the item-update listener and the save listener it came from.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ListUpdateSuccessListener implements OnSuccessListener<Void> {
  public final ListItemUpdateListener outer;

  public ListUpdateSuccessListener(ListItemUpdateListener outer) {
    this.outer = outer;
  }

  @Override
  public final void onSuccess(Void aVoid) {
    Toast.makeText(
            outer.saveListener.outer.addClient, "تم اضافة قائمة  بنجاح", Toast.LENGTH_SHORT)
        .show();
  }
}
