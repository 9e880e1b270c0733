/*
 * Hides the given dialog on click; hide() keeps the Dialog instance rather than dismissing it, so
 * it can be shown again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class HideDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public HideDialogClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.hide();
    }
}
