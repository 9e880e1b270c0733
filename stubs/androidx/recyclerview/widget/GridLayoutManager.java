// Stands in for androidx.recyclerview.widget.GridLayoutManager (androidx.recyclerview:recyclerview):
// a LinearLayoutManager whose rows (or columns, when horizontal) hold spanCount items each.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    int spanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.spanCount = spanCount;
    }
}
