// Stands in for androidx.drawerlayout.widget.DrawerLayout (androidx.drawerlayout:drawerlayout): a
// FrameLayout whose children with a start/end layout_gravity are drawers, hidden until opened; a
// tap beside an open drawer closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int sideOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int side = sideOf(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) if (isDrawer(getChildAt(i)) && sideOf(getChildAt(i)) == side) return getChildAt(i);
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) child.setVisibility(INVISIBLE);
    }

    /**
     * The drawer appears at once by a visibility change; the library's DrawerLayout slides it in
     * with an animation and dims the content behind it.
     */
    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with gravity " + Gravity.toString(gravity));
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with gravity " + Gravity.toString(gravity));
        drawer.setVisibility(INVISIBLE);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) if (isDrawer(getChildAt(i))) getChildAt(i).setVisibility(INVISIBLE);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch outside an open drawer closes every drawer on its ACTION_DOWN and takes the rest
        // of the gesture; the library closes drawers when a tap on the dimmed content is released.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect hit = new Rect();
            boolean open = false, inside = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isDrawer(child) || child.getVisibility() != VISIBLE) continue;
                open = true;
                child.getHitRect(hit);
                inside |= hit.contains((int) ev.getX(), (int) ev.getY());
            }
            if (open && !inside) {
                closeDrawers();
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }
}
