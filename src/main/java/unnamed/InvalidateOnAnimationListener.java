/*
 * Redraws the parent of the holder's popup content view on each animation frame, so animated
 * changes show on screen. The owner can be cast back to ViewHolder because the constructor stores
 * one.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class InvalidateOnAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewHolderOwner owner;
    public final View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ((View) ((ViewHolder) this.owner).popupMenuClickListener.contentView.getParent()).invalidate();
    }

    public InvalidateOnAnimationListener(ViewHolder holder, View view) {
        this.owner = holder;
        this.view = view;
    }
}
