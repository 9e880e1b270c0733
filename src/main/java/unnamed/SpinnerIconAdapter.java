/*
 * Builds each row by reusing or inflating spiner_icon_row, then fills its image and text from the
 * same index of the two arrays. BaseAdapter's drop-down view defaults to this same getView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.DalnoNia.Debt.R;

/**
 * Spinner rows of an icon and its label, one per position of the two parallel arrays.
 */
public final class SpinnerIconAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final int[] icons;
    public final String[] labels;

    public SpinnerIconAdapter(Context context, int[] icons, String[] labels) {
        this.inflater = LayoutInflater.from(context);
        this.icons = icons;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // The count follows icons, so labels must have at least as many entries.
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id, boxed as an Integer.
        return icons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in place, and only a missing one is inflated.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.spiner_icon_row, parent, false);
        ((ImageView) view.findViewById(R.id.image_spiner_icon)).setImageResource(icons[position]);
        ((TextView) view.findViewById(R.id.name_spiner_icon)).setText(labels[position]);
        return view;
    }
}
