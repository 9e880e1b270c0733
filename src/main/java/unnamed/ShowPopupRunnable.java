/*
 * Shows the action-mode popup for an AppCompatDelegateImpl and makes its view visible. When the
 * sub-decor is installed and laid out, the view fades in from transparent; otherwise it appears at
 * full opacity. The running fade animator is kept in the owner's mFadeAnim and cleared when it
 * ends.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AppCompatDelegateImpl;

public final class ShowPopupRunnable implements Runnable {
    public final AppCompatDelegateImpl owner;

    public ShowPopupRunnable(final AppCompatDelegateImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final AppCompatDelegateImpl owner = this.owner;
        owner.mActionModePopup.showAtLocation(owner.mActionModeView, 55, 0, 0);
        final ViewPropertyAnimatorCompat fadeAnim = owner.mFadeAnim;
        if (fadeAnim != null) {
            // Cancels a fade still in progress so it cannot keep driving the view's alpha
            // alongside the new one.
            fadeAnim.cancel();
        }
        final int n;
        // n acts as a flag: it is 1 only when the sub-decor exists, is installed and has been laid
        // out.
        if (owner.mSubDecorInstalled && (owner.mSubDecor != null)) {
            n = (owner.mSubDecor.isLaidOut() ? 1 : 0);
        } else {
            n = 0;
        }
        if (n != 0) {
            owner.mActionModeView.setAlpha(0.0f);
            final ViewPropertyAnimatorCompat animator = ViewCompat.animate(owner.mActionModeView);
            animator.alpha(1.0f);
            owner.mFadeAnim = animator;
            animator.setListener(new ViewAnimationListener() {
                @Override
                public final void onAnimationEnd() {
                    final AppCompatDelegateImpl owner = ShowPopupRunnable.this.owner;
                    owner.mActionModeView.setAlpha(1.0f);
                    owner.mFadeAnim.setListener(null);
                    owner.mFadeAnim = null;
                }

                @Override
                public final void onAnimationStart() {
                    ShowPopupRunnable.this.owner.mActionModeView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            owner.mActionModeView.setAlpha(1.0f);
            owner.mActionModeView.setVisibility(View.VISIBLE);
        }
    }
}
