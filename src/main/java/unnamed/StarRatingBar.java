/*
 * Rating bar that sets up a RatingBarHelper from its XML attributes at construction and widens its
 * measured width to fit the helper's tile bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.DalnoNia.Debt.R;

public final class StarRatingBar extends RatingBar {
    public final RatingBarHelper helper;

    @Override
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = this.helper.tileBitmap;
        if (bitmap != null) {
            // With a tile 24 px wide and 5 stars, the requested width is 120 px, resolved against
            // the width spec, and the height from super.onMeasure is kept. Without a bitmap, the
            // default measurement stands.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }


    public StarRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        ThemeCheck.verify(this, getContext());
        this.helper = new RatingBarHelper(this);
        this.helper.loadFromAttributes(attributeSet, R.attr.ratingBarStyle);
    }
}
