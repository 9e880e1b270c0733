/*
 * Task success listener whose action depends on kind: with 0 the Void result is ignored, and with
 * any other value the result is cast to qd and half-closed.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class CloseOnSuccessListener implements OnSuccessListener {
    public final int kind;

    public CloseOnSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object workLog) {
        switch (kind) {
            case 0: {
                Void result = (Void) workLog;
                break;
            }

            default: {
                qd client = (qd) workLog;
                client.halfClose();
                break;
            }
        }
    }

}
