/*
 * Animation callbacks for an appcompat owner: c() makes owner.r visible, sends it accessibility
 * event 32 (TYPE_WINDOW_STATE_CHANGED) and hands r's parent View to px0.r, while a() puts r's
 * alpha back to 1, calls owner.u_2.d(null) and then clears u_2.
 */
package unnamed;

import android.view.View;

public final class ActionAnimationListener extends g21 {

    public final androidx.appcompat.app.f owner;

    public ActionAnimationListener(final androidx.appcompat.app.f owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        owner.r.setAlpha(1);
        owner.u_2.d(null);
        owner.u_2 = null;
    }

    @Override
    public final void c() {
        owner.r.setVisibility(View.VISIBLE);
        owner.r.sendAccessibilityEvent(32);

        final Object parent = owner.r.getParent();
        if (parent instanceof View) {
            px0.r((View) parent);
        }
    }
}
