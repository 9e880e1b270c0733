/*
 * Turns committed input content into a ClipData with source value 2, adds flags and extras, hands
 * it with the view to px0.n, and reports success when that call returns null.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

public final class ViewContentCommitListener implements xu {
    public final View view;

    public ViewContentCommitListener(View view) {
        this.view = view;
    }

    public boolean a(yu inputContentInfoHolder, int n, Bundle bundle) {
        boolean supportsNewApi = Build.VERSION.SDK_INT >= 25;

        // On API 25 and above with bit 1 of n set, inputContentInfoHolder.a.b() runs first, and
        // any exception from it makes the commit return false.
        if (supportsNewApi && (n & 1) != 0) {
            try {
                inputContentInfoHolder.a.b();
            } catch (Exception exception) {
                return false;
            }
            // The extras are copied rather than changed, so the caller's bundle stays as it was,
            // and the InputContentInfo is added under the androidx key.
            Bundle bundle2 = (bundle == null) ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                    (InputContentInfo) inputContentInfoHolder.a.d());
            bundle = bundle2;
        }

        yu.c contentInfo = inputContentInfoHolder.a;
        yf.a builder = new yf.a(
                new ClipData(contentInfo.getDescription(),
                        new ClipData.Item(contentInfo.a())),
                2);
        builder.d = inputContentInfoHolder.a.c();
        builder.e = bundle;
        return px0.n(
                this.view, new yf(builder))
                == null;
    }
}
