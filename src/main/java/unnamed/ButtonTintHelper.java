/*
 * Tints a CompoundButton's button: from API 21 the platform setButtonTintList is used, before that
 * only buttons implementing SupportButtonTintable are tinted, and any other button is left
 * unchanged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

public final class ButtonTintHelper
{
    public static Field tintField;
    public static boolean tintFieldChecked;
    
    public static void setTint(final CompoundButton compoundButton, final ColorStateList list) {
        if (Build.VERSION.SDK_INT >= 21) {
            compoundButton.setButtonTintList(list);
        }
        else if (compoundButton instanceof SupportButtonTintable) {
            ((SupportButtonTintable)compoundButton).setSupportButtonTintList(list);
        }
    }
}
