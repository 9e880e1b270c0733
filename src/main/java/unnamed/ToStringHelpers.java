/*
 * Builds readable strings of the form Name{field=value, ...}. A helper keeps a singly linked list
 * of name/value holders behind a dummy head, and add methods append at the tail. toString walks
 * the list and skips null values when omitNullValues is set, except for unconditional holders.
 */
package unnamed;

import java.util.Arrays;

public final class ToStringHelpers {

    public static ToStringHelper forClass(Class<?> clazz) {
        return new ToStringHelper(clazz.getSimpleName());
    }

    public static ToStringHelper forObject(Object obj) {
        return new ToStringHelper(obj.getClass().getSimpleName());
    }

    public static final class ToStringHelper {
        public final String className;
        /**
         * The head is an empty sentinel, so tail is never null and appending needs no empty-list
         * case.
         */
        public final ValueHolder head = new ValueHolder();
        public boolean omitNullValues = false;
        public ValueHolder tail = this.head;

        public ToStringHelper(String className) {
            this.className = className;
        }

        /**
         * Takes the value first and the name second, the reverse of addLong and addBoolean.
         */
        public final void addHolder(Object obj, String str) {
            ValueHolder holder = new ValueHolder();
            this.tail.next = holder;
            this.tail = holder;
            holder.value = obj;
            holder.name = str;
        }

        public final void addUnconditionalHolder(String obj, String str) {
            ValueHolder holder = new UnconditionalHolder();
            this.tail.next = holder;
            this.tail = holder;
            holder.value = obj;
            holder.name = str;
        }

        /**
         * Numbers and booleans are stored as strings in unconditional holders, so omitNullValues
         * never drops them.
         */
        public final void addLong(String name, long value) {
            this.addUnconditionalHolder(
                    String.valueOf(value), name);
        }

        public final void addBoolean(String name, boolean value) {
            this.addUnconditionalHolder(String.valueOf(value), name);
        }

        @Override
        public final String toString() {
            // For example, a helper for Foo with addHolder(null, "a"), then addLong("n", 5), and
            // omitNullValues true prints Foo{n=5}.
            boolean omitNullValuesSnapshot = this.omitNullValues;
            String nextSeparator = "";
            StringBuilder builder = new StringBuilder(32);
            builder.append(this.className);
            builder.append('{');

            for (ValueHolder head = this.head.next; head != null; head = head.next) {
                Object value = head.value;

                if (!(head instanceof UnconditionalHolder)) {
                    if (value == null && omitNullValuesSnapshot) {
                        continue;
                    }
                }

                // The separator starts empty and becomes a comma after the first printed entry, so
                // skipped entries leave no stray commas.
                builder.append(nextSeparator);
                nextSeparator = ", ";


                String str = head.name;
                // A holder with a null name prints only its value.
                if (str != null) {
                    builder.append(str);
                    builder.append('=');
                }

                if (value != null && value.getClass().isArray()) {
                    // Wrapping the array in a one-element Object[] lets deepToString handle
                    // primitive and nested arrays alike. For int[]{1, 2} it returns [[1, 2]], and
                    // the outer brackets are trimmed.
                    Object[] objectArray = new Object[1];
                    objectArray[0] = value;

                    // Strip the outer brackets added by deepToString
                    String arrayString = Arrays.deepToString(objectArray);
                    builder.append(arrayString, 1, arrayString.length() - 1);
                } else {
                    builder.append(value);
                }
            }

            builder.append('}');
            return builder.toString();
        }

        public static class ValueHolder {
            public String name;
            public ValueHolder next;
            public Object value;
        }

        public static final class UnconditionalHolder extends ValueHolder {
        }
    }
}
