/*
 * Failure callback for Play services tasks that ignores the exception, so a failed task has no
 * visible effect.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {
  @Override // com.google.android.gms.tasks.OnFailureListener
  public final void onFailure(Exception exc) {
  }
}
