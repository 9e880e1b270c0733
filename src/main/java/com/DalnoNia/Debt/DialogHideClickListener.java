package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

/**
 * Hides, rather than dismisses, the given dialog when its view is clicked.
 */
public final class DialogHideClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DialogHideClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    this.dialog.hide();
  }
}
