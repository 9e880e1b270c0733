/*
 * Stores the clicked list index as a string in the adapter's selectedId, e.g. item 2 gives "2",
 * which DeliveryItemListener later parses as the chosen stage.
 */
package unnamed;

import android.content.DialogInterface;

public final class StatusChoiceListener implements DialogInterface.OnClickListener {

    public final ClientMenuItemListener menuListener;

    public StatusChoiceListener(ClientMenuItemListener menuListener) {
     this.menuListener = menuListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.menuListener.outer.adapter.selectedId = String.valueOf(which);
    }
}
