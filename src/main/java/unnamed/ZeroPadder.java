package unnamed;

/** Writes a number after a prefix, as the date pickers do with "0" for days 1 to 9. */
public final class ZeroPadder {

    public static String pad(String prefix, int number) {
        return AppUtils.concat(new StringBuilder(prefix), number, "");
    }
}
