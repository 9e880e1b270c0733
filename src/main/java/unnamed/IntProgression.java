package unnamed;

import java.util.Iterator;

import kotlin.ranges.IntProgressionIterator;

/**
 * A progression of values of type int.
 */
public class IntProgression implements Iterable<Integer> {

    /** The first element in the progression. */
    public final int start;
    /** The last element in the progression. */
    public final int endInclusive;
    /** The step of the progression. */
    public final int increment;

    /**
     * Creates an int progression from the specified start, end and step values.
     *
     * The end is moved to the last value that is reachable from start by whole steps.
     *
     * @throws IllegalArgumentException if step is zero.
     * @throws IllegalArgumentException if step is Integer.MIN_VALUE,
     * because if negated it cannot be represented by a positive number of the same type.
     */
    public IntProgression(int start, int end, int step) {
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        if (step == Integer.MIN_VALUE) throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");

        this.start = start;
        if (step > 0) {
            // For start greater than end nothing moves and the progression is empty.
            if (start < end) {
                int endMod = end % step;
                // Java % keeps the sign of the dividend, so negative remainders are shifted into 0
                // to step minus 1.
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                // Lowers end to the last reachable value, e.g. start 0, end 10, step 3: endRem 1,
                // startRem 0, diff 1, end 9.
                end -= diff < 0 ? diff + step : diff;
            }
        } else {
            if (step >= 0) throw new IllegalArgumentException("Step is zero.");
            if (start > end) {
                // Cannot overflow because MIN_VALUE was rejected above.
                int negStep = -step;
                int startMod = start % negStep;
                int startRem = startMod < 0 ? startMod + negStep : startMod;
                int endMod = end % negStep;
                int diff = (startRem - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                // Raises end to the last reachable value, e.g. start 10, end 0, step -3: startRem
                // 1, endRem 0, end 1.
                end += diff < 0 ? diff + negStep : diff;
            }
        }
        this.endInclusive = end;
        this.increment = step;
    }

    @Override
    public final Iterator iterator() {
        return new IntProgressionIterator(start, endInclusive, increment);
    }
}
