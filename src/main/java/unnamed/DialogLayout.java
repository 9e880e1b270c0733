/*
 * Caches the inflated view, so every later inflate returns the same view, and a background set
 * before or after inflation ends up on it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** The content of a DialogBuilder's dialog: a layout, inflated once, with its background. */
public final class DialogLayout {
    private final int layoutId;
    private int backgroundResource;
    private View view;

    public DialogLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setBackgroundResource(int resource) {
        this.backgroundResource = resource;
        if (view != null) {
            view.setBackgroundResource(resource);
        }
    }

    public void applyContentOptions(int resource) {
        setBackgroundResource(resource);
    }

    View inflate(Context context) {
        if (view == null) {
            // With a null parent, no layout params from a container are applied to the root.
            view = LayoutInflater.from(context).inflate(layoutId, null);
            // Zero means no background was set, so the layout's own background stays.
            if (backgroundResource != 0) {
                view.setBackgroundResource(backgroundResource);
            }
        }
        return view;
    }

    public View getView() {
        return view;
    }
}
