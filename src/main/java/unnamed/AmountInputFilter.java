package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/** Lets an amount field hold only a decimal number: digits and at most one point. */
public final class AmountInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return result.matches("[0-9]*\\.?[0-9]*") ? null : "";
    }
}
