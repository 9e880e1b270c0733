package unnamed;

/** Text helpers of AppUtils under the names the ledger list uses. */
public final class StringHelper {

    public static String appendToString(StringBuilder builder, int number, String suffix) {
        return AppUtils.concat(builder, number, suffix);
    }

    public static String join(String first, String second, String third) {
        return AppUtils.concat(new StringBuilder(first), second, third);
    }
}
