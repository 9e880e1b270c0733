package unnamed;

import android.app.Dialog;
import android.view.View;

/** AppUtils.setupDialog under the name the send-options dialog uses. */
public final class DialogExtensionsKt {

    public static <T extends View> T setupDialog(Dialog dialog, int feature, boolean cancelable, int layoutId, int viewId) {
        return AppUtils.setupDialog(dialog, feature, cancelable, layoutId, viewId);
    }
}
