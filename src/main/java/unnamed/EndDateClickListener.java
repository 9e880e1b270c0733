package unnamed;

import android.widget.TextView;

/**
 * The same picker as StartDateClickListener, for the end of the range.
 */
public final class EndDateClickListener extends StartDateClickListener {
    public EndDateClickListener(TextView dateText) {
        super(dateText);
    }
}
