package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Amount fields: an edit is taken only when the field's text stays a plain decimal amount, digits
 * with at most one '.' ("12", "12.5", ".5"); a sign or any other character is refused.
 */
public final class AmountInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // null keeps the edit as typed, "" drops it.
        return result.matches("[0-9]*\\.?[0-9]*") ? null : "";
    }
}
