/*
 * Takes contentLayout when it is set, else layout, and inflates it once into an untitled dialog.
 * It then applies the builder's cancelable flag and height; show and dismiss pass straight through
 * to the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog built from a DialogBuilder: its content sits at the bottom of the screen, across its
 * width, at the builder's height.
 */
public final class DialogHolder {
    public final DialogLayout content, contentHolder;
    private final Dialog dialog;

    public DialogHolder(DialogBuilder builder) {
        this.content = this.contentHolder = builder.contentLayout != null ? builder.contentLayout : builder.layout;
        this.dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content.inflate(builder.context));
        dialog.setCancelable(builder.cancelable);
        // The larger of the two heights wins, and when both are 0 the window wraps its content:
        // contentHeight 0 and height 600 give 600 pixels.
        int height = Math.max(builder.contentHeight, builder.height);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
