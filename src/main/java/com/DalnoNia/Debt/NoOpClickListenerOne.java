/*
 * Click handler with no body; attaching it makes a view's clicks do nothing.
 */
package com.DalnoNia.Debt;

import android.view.View;

public final class NoOpClickListenerOne implements View.OnClickListener {
  @Override
  public final void onClick(View v) {}
}
