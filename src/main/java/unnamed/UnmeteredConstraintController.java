/*
 * b() accepts a spec whose j.a is f70.UNMETERED, or f70.TEMPORARILY_UNMETERED on SDK 30 and above.
 * c() returns false only when state.a is true and state.c is false, e.g. a=true and c=true gives
 * true.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class UnmeteredConstraintController extends nf {

    public UnmeteredConstraintController(Context context, qq0 executor) {
        super((e70) ms0.b(context, executor).c);
    }

    @Override
    public final boolean b(r01 workSpec) {
        return workSpec.j.a == f70.UNMETERED
                || (Build.VERSION.SDK_INT >= 30 && workSpec.j.a == f70.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean c(Object value) {
        d70 state = (d70) value;

        if (!state.a || state.c) {
            return true;
        }

        return false;
    }
}
