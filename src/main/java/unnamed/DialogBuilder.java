package unnamed;

import android.content.Context;

/**
 * Settings of a dialog that slides up from the bottom of the screen with the content of a
 * DialogLayout. Screens set either contentLayout or layout, contentHeight or height, expanded or
 * cancelable, contentBackground or contentOptions.
 */
public final class DialogBuilder {
    final Context context;
    public DialogLayout contentLayout, layout;
    public int contentHeight, height;
    public boolean expanded, cancelable = true;
    /** Background resource of the content. */
    public int contentBackground = android.R.color.white, contentOptions = android.R.color.white;

    public DialogBuilder(Context context) {
        this.context = context;
    }
}
