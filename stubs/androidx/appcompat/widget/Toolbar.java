// Stands in for androidx.appcompat.widget.Toolbar (androidx.appcompat:appcompat): the framework
// android.widget.Toolbar under the support name, so layouts and setSupportActionBar can use it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
