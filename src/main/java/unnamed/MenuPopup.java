/*
 * Base for popup menus: subclasses supply anchoring, gravity, offsets and menu binding. This class
 * routes list clicks back through the menu adapter and offers static helpers for sizing the popup
 * and detecting icons. The remaining interface methods are fixed no-ops.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup
        implements ShowableMenu, androidx.appcompat.view.menu.j, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setMenu(androidx.appcompat.view.menu.f menu);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int y);

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list may carry header views; in that case its adapter is a HeaderViewListAdapter
        // that wraps the menu adapter.
        Adapter adapter = (ListAdapter) parent.getAdapter();

        androidx.appcompat.view.menu.e menuAdapter;
        if (adapter instanceof HeaderViewListAdapter) {
            menuAdapter = (androidx.appcompat.view.menu.e) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            menuAdapter = (androidx.appcompat.view.menu.e) adapter;
        }

        // The item is read from the outer adapter because position counts header rows, and
        // HeaderViewListAdapter offsets for them.
        MenuItem item = (MenuItem) adapter.getItem(position);

        int menuType;
        // Instances of b pass 4 as the last argument; all others pass 0.
        if (this instanceof androidx.appcompat.view.menu.b) {
            menuType = 4;
        } else {
            menuType = 0;
        }
        menuAdapter.c.q(item, this, menuType);
    }

    public static int measureContentWidth(androidx.appcompat.view.menu.e adapter, Context context, int maxWidth) {
        // Both specs are UNSPECIFIED, so each row reports its natural width without any limit.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int count = adapter.getCount();
        int maxItemWidth = 0;
        View itemView = null;
        int lastItemViewType = 0;
        FrameLayout frameLayout = null;

        for (int i = 0; i < count; i++) {
            int itemViewType = adapter.getItemViewType(i);
            // A convert view is reused only while consecutive rows share a view type. When the
            // type changes, the view is dropped so getView builds a matching one.
            if (itemViewType != lastItemViewType) {
                itemView = null;
                lastItemViewType = itemViewType;
            }

            // One FrameLayout is created lazily and reused as the parent for every measurement.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, frameLayout);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();

            // Stops at the first row that reaches maxWidth. With widths 120, 300 and 200 and a
            // maxWidth of 250, it returns 250 at the second row. An empty adapter returns 0.
            if (itemWidth >= maxWidth) {
                return maxWidth;
            } else if (itemWidth > maxItemWidth) {
                maxItemWidth = itemWidth;
            }
        }

        return maxItemWidth;
    }

    public static boolean hasVisibleIcons(androidx.appcompat.view.menu.f menu) {
        int size = menu.size();

        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            // Returns true as soon as one visible item has an icon; hidden items with icons do not
            // count.
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void g(Context context, androidx.appcompat.view.menu.f menu) {

    }

    @Override
    public final boolean m(androidx.appcompat.view.menu.h item) {
        return false;
    }

    @Override
    public final boolean e(androidx.appcompat.view.menu.h item) {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }
}
