// Stands in for androidx.core.widget.NestedScrollView (androidx.core:core): a vertical
// ScrollView under the support name.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
