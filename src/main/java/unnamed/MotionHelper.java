/*
 * A constraint helper that keeps a progress value and two boolean flags read from XML attributes.
 * When d is positive, setProgress stores the value and then refreshes the view array i from the
 * parent ConstraintLayout, exposing it as childViews. The parent must be a ConstraintLayout in
 * that case, and a ViewGroup otherwise. The transition callbacks do nothing.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MotionHelper extends androidx.constraintlayout.widget.a implements Motion.TransitionListener {
    public float progress;
    public View[] childViews;
    public boolean isEnabled;
    public boolean isLocked;

    public void setProgress(float progress) {
        this.progress = progress;
        int i = 0;
        if (this.d > 0) {
            ViewParent parent = getParent();
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            View[] views = this.i;
            int i2 = this.d;
            // The array is reallocated only when it is missing or has the wrong length, so
            // repeated calls with the same d reuse it. Each slot is overwritten from the parent's
            // c map, keyed by the matching entry of c.
            if (views == null || views.length != i2) {
                this.i = new View[i2];
            }
            for (int i3 = 0; i3 < this.d; i3++) {
                this.i[i3] = constraintLayout.c.get(this.c[i3]);
            }
            // childViews points at the same array as i, not at a copy.
            this.childViews = this.i;
            while (i < this.d) {
                View view = this.childViews[i];
                i++;
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        while (i < childCount) {
            viewGroup.getChildAt(i);
            i++;
        }
    }

    public float getProgress() {
        return this.progress;
    }


    @Override // Motion.TransitionListener
    public final void onTransitionStarted() {
    }


    @Override // Motion.TransitionListener
    public final void onTransitionCompleted() {
    }




    @Override
    public final void i(AttributeSet attributeSet) {
        super.i(attributeSet);
        if (attributeSet != null) {
            // Reads attributes only when XML supplied some, after the superclass has processed the
            // same set.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.MOTION_HELPER);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Styleable index 1 sets isEnabled and index 0 sets isLocked. Each uses the
                // current field value as its default, and other indexes are ignored.
                if (index == 1) {
                    this.isEnabled = obtainStyledAttributes.getBoolean(index, this.isEnabled);
                } else if (index == 0) {
                    this.isLocked = obtainStyledAttributes.getBoolean(index, this.isLocked);
                }
            }
            // The TypedArray is released once all indexes have been read, and it must not be used
            // afterward.
            obtainStyledAttributes.recycle();
        }
    }

    protected MotionHelper() {
        super(null);
    }
}
