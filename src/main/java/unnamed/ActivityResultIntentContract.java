/*
 * Turns a launch input into an Intent and a returned result into an IntentResult. Mode 0 treats
 * the input as a ready Intent. Any other mode treats it as a SenderRequest and packs it into an
 * Intent with the intent-sender-request action and extra.
 */
package unnamed;

import android.content.Intent;

public final class ActivityResultIntentContract extends ResultContract {

    public final int mode;

    @Override
    public final Intent createIntent(Object obj) {
        switch (mode) {
            case 0:
                Intent intent = (Intent) obj;
                return intent;
            default:
                // If the input is not a SenderRequest, this cast throws ClassCastException, so
                // callers must match the input type to the mode.
                SenderRequest input = (SenderRequest) obj;
                Intent intent2 = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input);
                return intent2;
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Every path returns new IntentResult(resultCode, intent), so the mode has no effect on
        // parsing.
        switch (mode) {
            case 0:
                switch (mode) {
                    case 0:
                        return new IntentResult(resultCode, intent);
                    default:
                        return new IntentResult(resultCode, intent);
                }
            default:
                switch (mode) {
                    case 0:
                        return new IntentResult(resultCode, intent);
                    default:
                        return new IntentResult(resultCode, intent);
                }
        }
    }

    public ActivityResultIntentContract(int i) {
        super();
        this.mode = i;
    }


}
