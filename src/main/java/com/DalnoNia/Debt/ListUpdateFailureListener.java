/*
 * Failure callback for the list title update; the exception is not used.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class ListUpdateFailureListener implements OnFailureListener {
  @Override
  public final void onFailure(Exception e) {}
}
