// Stands in for androidx.viewpager.widget.ViewPager (androidx.viewpager:viewpager): a ViewGroup
// that lays its adapter's pages side by side, shows the current one, pages on a horizontal swipe
// and tells its OnPageChangeListeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    private PagerAdapter adapter;
    private final List<Object> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private int current;
    private boolean dragging;
    private float flingVelocity;
    private final GestureDetector gestures;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                flingVelocity = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!dragging && (e1 == null || Math.abs(e2.getX() - e1.getX()) <= Math.abs(e2.getY() - e1.getY()))) return false;
                dragging = true;
                int max = Math.max(0, (items.size() - 1) * getWidth());
                scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) dx)), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                flingVelocity = vx;
                return true;
            }
        });
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            for (int i = 0; i < items.size(); i++) if (items.get(i) != null) this.adapter.destroyItem(this, i, items.get(i));
            this.adapter.pager = null;
        }
        items.clear();
        current = 0;
        this.adapter = adapter;
        if (adapter != null) adapter.pager = this;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(adapter.getCount() - 1, item));
        boolean changed = item != current;
        current = item;
        // Jumps straight to the page, while the library's setCurrentItem(int) scrolls there
        // smoothly once the pager has been laid out.
        scrollTo(current * getWidth(), 0);
        if (changed) for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
    }

    /** Rebuilds the pages the adapter no longer places (POSITION_NONE) and fits the page count. */
    void dataSetChanged() {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Only POSITION_NONE or a position past the new count rebuilds a page here; the
            // library's ViewPager also moves a page to any other position getItemPosition returns,
            // which this stub ignores.
            if (item != null && (i >= adapter.getCount() || adapter.getItemPosition(item) == PagerAdapter.POSITION_NONE)) {
                adapter.destroyItem(this, i, item);
                items.set(i, null);
            }
        }
        populate();
    }

    private void populate() {
        int count = adapter == null ? 0 : adapter.getCount();
        while (items.size() > count) items.remove(items.size() - 1);
        while (items.size() < count) items.add(null);
        // Creates a page for every position at once, unlike the library's ViewPager, which keeps
        // only the current page and those within its offscreen page limit (one on each side by
        // default).
        for (int i = 0; i < count; i++) if (items.get(i) == null) items.set(i, adapter.instantiateItem(this, i));
        if (current >= count) current = Math.max(0, count - 1);
        requestLayout();
    }

    private int pageOf(View child) {
        for (int i = 0; i < items.size(); i++) if (items.get(i) != null && adapter.isViewFromObject(child, items.get(i))) return i;
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(w, h);
        int cw = MeasureSpec.makeMeasureSpec(w - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(h - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(cw, ch);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int page = pageOf(child);
            int x = (page < 0 ? current : page) * width + getPaddingLeft();
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging) scrollTo(current * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) dragging = false;
        gestures.onTouchEvent(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            int width = Math.max(1, getWidth());
            int target = Math.round(getScrollX() / (float) width);
            if (flingVelocity < -500) target = current + 1;
            else if (flingVelocity > 500) target = current - 1;
            setCurrentItem(target);
            scrollTo(current * getWidth(), 0);
        }
        return true;
    }
}
