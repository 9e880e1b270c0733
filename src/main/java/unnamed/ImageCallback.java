package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.DalnoNia.Debt.AllAcountes.DebtStatementPdf;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/** Keeps the user's downloaded image as the logo of the next statement. */
public class ImageCallback implements Target {

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        DebtStatementPdf.logo = bitmap;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
