/*
 * Dialog click listener with an empty body, so a click runs no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

public final class DeleteClientCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

    }
}
