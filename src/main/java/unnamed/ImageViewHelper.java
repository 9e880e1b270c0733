/*
 * Loads an ImageView's drawable, tint list and tint mode from XML attributes and keeps the
 * drawable tinted when the image changes. loadFromAttributes runs with the view's attribute set,
 * and setImageResource swaps the image and then calls applySupportImageTint. That method tints by
 * hand only on API 21, where it copies the view's own tint into a reused scratch TintState; on
 * other levels, or when the view reports no tint, it falls back to imageTintInfo if that is set.
 * Every method works on the single ImageView given to the constructor.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewHelper {
    public final ImageView imageView;
    /**
     * Scratch tint state, created on first use and reset on each call so values from a previous
     * drawable never carry over.
     */
    public TintState tmpInfo;
    /**
     * Fallback tint applied when the by-hand API 21 path does not run or finds no tint; if it is
     * null, the drawable is left untinted.
     */
    public TintState imageTintInfo;

    public final void applySupportImageTint() {
        ImageView imageView = this.imageView;
        boolean applied = true;
        Drawable d = imageView.getDrawable();
        if (d != null) {
            // Each drawable passes through DrawableHelper.fixDrawable before it is tinted.
            DrawableHelper.fixDrawable(d);
        }
        if (d != null) {
            // The framework tint is applied by hand on API 21 only
            if (Build.VERSION.SDK_INT > 21 || Build.VERSION.SDK_INT != 21) {
                // Example: on API 30 applied becomes false and only the fallback can tint; on API
                // 21 it stays true and the view's own tint is read below.
                applied = false;
            }
            if (applied) {
                if (this.tmpInfo == null) {
                    this.tmpInfo = new TintState();
                }
                ColorStateList tintList;
                PorterDuff.Mode tintMode;
                var tintInfo = this.tmpInfo;
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;
                tintList = null;
                if (Build.VERSION.SDK_INT >= 21) {
                    tintList = imageView.getImageTintList();
                } else if (imageView instanceof SupportImageTintable) {
                    tintList = ((SupportImageTintable) imageView).getSupportImageTintList();
                }
                if (tintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = tintList;
                }
                tintMode = null;
                if (Build.VERSION.SDK_INT >= 21) {
                    tintMode = imageView.getImageTintMode();
                } else if (imageView instanceof SupportImageTintable) {
                    tintMode = ((SupportImageTintable) imageView).getSupportImageTintMode();
                }
                if (tintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = tintMode;
                }
                // If the view reports neither a tint list nor a mode, applied is cleared so the
                // fallback below gets its chance.
                if (!tintInfo.hasTintList && !tintInfo.hasTintMode) {
                    applied = false;
                } else {
                    // The drawable state is passed so a stateful tint list picks the color for the
                    // view's current state, such as pressed or disabled.
                    DrawableTintManager.tintDrawable(d, tintInfo, imageView.getDrawableState());
                }
            }
            if (!applied)  {
                var info = this.imageTintInfo;
                if (info != null) {
                    DrawableTintManager.tintDrawable(d, info, imageView.getDrawableState());
                }
            }
        }
    }


    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView imageView = this.imageView;

        var context = imageView.getContext();
        int[] styleable = StyleableAttrs.imageViewAttrs;
        // Attributes are read with the given default style; the wrapper must be recycled, which
        // the finally block does even if reading throws.
        StyledAttributes a = StyledAttributes.obtain(context, attrs, styleable, defStyleAttr);
        ViewStyleHelper.saveAttributeData(imageView, imageView.getContext(), styleable, attrs, a.typedArray, defStyleAttr);
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                // A drawable from index 1 is loaded only if the view has none yet; -1 marks a
                // missing resource.
                int resourceId = a.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = ResourceLoader.getDrawable(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.fixDrawable(drawable);
            }

            // Index 2 holds the tint list; below API 21 it is applied only if the view implements
            // SupportImageTintable and is otherwise ignored.
            if (a.hasValue(2)) {
                ColorStateList tint = a.getColorStateList(2);
                if (Build.VERSION.SDK_INT >= 21) {
                    imageView.setImageTintList(tint);

                    // On API 21 the drawable is set again so the new tint takes effect
                    if (Build.VERSION.SDK_INT == 21) {
                        Drawable imageDrawable = imageView.getDrawable();
                        boolean hasTint = imageView.getImageTintList() != null;
                        if (imageDrawable != null && hasTint) {
                            if (imageDrawable.isStateful()) {
                                imageDrawable.setState(imageView.getDrawableState());
                            }
                            imageView.setImageDrawable(imageDrawable);
                        }
                    }
                } else if (imageView instanceof SupportImageTintable) {
                    ((SupportImageTintable) imageView).setSupportImageTintList(tint);
                }
            }
            if (a.hasValue(3)) {
                // Index 3 holds the tint mode as an int, which DrawableHelper converts to a
                // PorterDuff mode with null passed as the default.
                PorterDuff.Mode mode = DrawableHelper.parseTintMode(a.getInt(3, -1),
                        null);
                if (Build.VERSION.SDK_INT >= 21) {
                    imageView.setImageTintMode(mode);

                    // On API 21 the drawable is set again so the new tint takes effect
                    if (Build.VERSION.SDK_INT == 21) {
                        Drawable imageDrawable = imageView.getDrawable();
                        boolean hasTint = imageView.getImageTintList() != null;
                        if (imageDrawable != null && hasTint) {
                            if (imageDrawable.isStateful()) {
                                imageDrawable.setState(imageView.getDrawableState());
                            }
                            imageView.setImageDrawable(imageDrawable);
                        }
                    }
                } else if (imageView instanceof SupportImageTintable) {
                    ((SupportImageTintable) imageView).setSupportImageTintMode(mode);
                }
            }
        } finally {
            a.recycle();
        }
    }


    public final void setImageResource(int resId) {
        ImageView imageView = this.imageView;

        Drawable drawable = null;
        // Resource id 0 means no image: the view's drawable is set to null and the tint step then
        // does nothing.
        if (resId != 0) {
            drawable = ResourceLoader.getDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                DrawableHelper.fixDrawable(drawable);
            }
        }
        imageView.setImageDrawable(drawable);
        // Tint runs after the drawable is set so it acts on the new drawable, not the old one.
        applySupportImageTint();
    }

    public ImageViewHelper(ImageView imageView_) {
        imageView = imageView_;
    }
}
