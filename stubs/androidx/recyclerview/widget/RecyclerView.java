// Stands in for androidx.recyclerview.widget.RecyclerView (androidx.recyclerview:recyclerview):
// a ViewGroup that creates a holder for each of its adapter's rows, binds it, lays the rows out as
// its LinearLayoutManager/GridLayoutManager says, scrolls them, and rebuilds them on notify*.
// Holders are reused by view type on each rebuild instead of being recycled while scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private boolean refreshing, refreshAgain;
    private int contentLength;
    private boolean dragging;
    private final OverScroller scroller;
    private final GestureDetector gestures;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                float along = e1 == null ? 0 : vertical() ? e2.getY() - e1.getY() : e2.getX() - e1.getX();
                float across = e1 == null ? 0 : vertical() ? e2.getX() - e1.getX() : e2.getY() - e1.getY();
                if (!dragging && (maxScroll() == 0 || Math.abs(along) <= Math.abs(across))) return false;
                dragging = true;
                scrollBy(vertical() ? 0 : (int) dx, vertical() ? (int) dy : 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int max = maxScroll();
                if (vertical()) scroller.fling(0, getScrollY(), 0, (int) -vy, 0, 0, 0, max);
                else scroller.fling(getScrollX(), 0, (int) -vx, 0, 0, max, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        if (adapter != null) adapter.attached.add(this);
        refresh();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layoutManager = layout;
        scrollToStart = true;
        requestLayout();
    }

    /**
     * This stub ignores the flag; the library uses it to let adapter changes skip a full
     * requestLayout.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Creates or rebinds a holder for every row of the adapter; child i is row i. */
    @SuppressWarnings("unchecked")
    void refresh() {
        // A notify that arrives while a rebuild runs, for example from onBindViewHolder, only
        // schedules another pass here; the library throws IllegalStateException for a notify
        // during its layout.
        if (refreshing) {
            refreshAgain = true;
            return;
        }
        refreshing = true;
        scrollToStart |= holders.isEmpty();
        try {
            do {
                refreshAgain = false;
                List<ViewHolder> old = new ArrayList<>(holders);
                for (ViewHolder h : old) h.position = NO_POSITION;
                holders.clear();
                removeAllViews();
                int count = adapter == null ? 0 : adapter.getItemCount();
                // This loop creates, binds and adds a child for every row of the adapter, not only
                // for the rows on screen. The library binds only the rows it lays out in view.
                for (int i = 0; i < count; i++) {
                    int type = adapter.getItemViewType(i);
                    ViewHolder holder = null;
                    for (ViewHolder h : old) {
                        if (h.itemViewType == type) {
                            holder = h;
                            old.remove(h);
                            break;
                        }
                    }
                    if (holder == null) {
                        holder = adapter.onCreateViewHolder(this, type);
                        holder.itemViewType = type;
                    }
                    holder.position = i;
                    holders.add(holder);
                    adapter.onBindViewHolder(holder, i);
                    // An item view that already has a parent is taken from it here; the library
                    // throws IllegalStateException when a newly created holder's view is already
                    // attached.
                    if (holder.itemView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
                    }
                    addView(holder.itemView);
                }
            } while (refreshAgain);
        } finally {
            refreshing = false;
        }
        requestLayout();
        invalidate();
    }

    private boolean scrollToStart = true;

    private boolean vertical() {
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).orientation == VERTICAL;
    }

    private int spans() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1;
    }

    private boolean reverse() {
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).reverseLayout;
    }

    /** Content starts at the far end when exactly one of reverseLayout and stackFromEnd is set. */
    private boolean fromEnd() {
        return layoutManager instanceof LinearLayoutManager
                && (((LinearLayoutManager) layoutManager).reverseLayout ^ ((LinearLayoutManager) layoutManager).stackFromEnd);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int spans = spans();
        int count = getChildCount();
        int across = MeasureSpec.getSize(vertical ? widthSpec : heightSpec)
                - (vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom());
        int acrossMode = MeasureSpec.getMode(vertical ? widthSpec : heightSpec);
        int cell = spans > 1 && acrossMode != MeasureSpec.UNSPECIFIED ? across / spans : across;
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(0, cell), acrossMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int alongSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0, lineLength = 0, widest = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int acrossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int acrossSpec = getChildMeasureSpec(cellSpec, acrossMargins, vertical ? lp.width : lp.height);
            int childAlong = getChildMeasureSpec(alongSpec, 0, vertical ? lp.height : lp.width);
            if (vertical) child.measure(acrossSpec, childAlong);
            else child.measure(childAlong, acrossSpec);
            int along = vertical ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            widest = Math.max(widest, (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + acrossMargins);
            lineLength = Math.max(lineLength, along);
            if (i % spans == spans - 1 || i == count - 1) {
                length += lineLength;
                lineLength = 0;
            }
        }
        contentLength = length;
        int w, h;
        if (vertical) {
            w = resolveSize(widest * spans + getPaddingLeft() + getPaddingRight(), widthSpec);
            h = resolveSize(length + getPaddingTop() + getPaddingBottom(), heightSpec);
        } else {
            w = resolveSize(length + getPaddingLeft() + getPaddingRight(), widthSpec);
            h = resolveSize(widest * spans + getPaddingTop() + getPaddingBottom(), heightSpec);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int spans = spans();
        int count = getChildCount();
        int viewAlong = vertical ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        int across = vertical ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        int cell = across / spans;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // Rows in visual order: reverseLayout puts the last row first.
        int offset = fromEnd() && contentLength < viewAlong ? viewAlong - contentLength : 0;
        int box = Math.max(contentLength, viewAlong);
        int lines = (count + spans - 1) / spans;
        for (int line = 0; line < lines; line++) {
            int lineLength = 0;
            for (int s = 0; s < spans; s++) {
                int index = reverse() ? count - 1 - (line * spans + s) : line * spans + s;
                if (index < 0 || index >= count) continue;
                View child = getChildAt(index);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
                int x, y;
                if (vertical) {
                    int col = rtl ? spans - 1 - s : s;
                    x = getPaddingLeft() + col * cell + lp.leftMargin;
                    y = getPaddingTop() + offset + lp.topMargin;
                    lineLength = Math.max(lineLength, ch + lp.topMargin + lp.bottomMargin);
                } else {
                    int along = offset + lp.leftMargin;
                    x = getPaddingLeft() + (rtl ? box - along - cw : along);
                    y = getPaddingTop() + s * cell + lp.topMargin;
                    lineLength = Math.max(lineLength, cw + lp.leftMargin + lp.rightMargin);
                }
                child.layout(x, y, x + cw, y + ch);
            }
            offset += lineLength;
        }
        if (scrollToStart) {
            scrollToStart = false;
            boolean end = fromEnd() != (!vertical && rtl);
            scrollTo(0, 0);
            if (end) scrollBy(vertical ? 0 : maxScroll(), vertical ? maxScroll() : 0);
        } else {
            scrollBy(0, 0);
        }
    }

    private int maxScroll() {
        int view = vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, contentLength - view);
    }

    /**
     * Here scrollTo is the real scroll, clamped to 0..maxScroll() on the layout axis. The library
     * ignores scrollTo, logging that absolute positions are unsupported, and scrolls by moving its
     * children.
     */
    @Override
    public void scrollTo(int x, int y) {
        int max = maxScroll();
        super.scrollTo(vertical() ? 0 : Math.max(0, Math.min(max, x)), vertical() ? Math.max(0, Math.min(max, y)) : 0);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? Math.max(contentLength, getHeight()) : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : Math.max(contentLength, getWidth());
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
        if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        @Deprecated
        public final int getPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        private void changed() {
            for (RecyclerView view : new ArrayList<>(attached)) view.refresh();
        }

        public final void notifyDataSetChanged() {
            changed();
        }

        /**
         * This stub ignores the position and rebuilds and rebinds every row at once, without the
         * removal animation the library runs.
         */
        public final void notifyItemRemoved(int position) {
            changed();
        }
    }
}
