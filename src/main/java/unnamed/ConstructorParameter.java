/*
 * Holds one validated constructor argument: a type, nullable and required flags, and a value.
 * Equality and hashing are value-based over all four fields.
 */
package unnamed;

public final class ConstructorParameter {
    public final ValueType type;
    public final boolean nullable;
    public final Object value;
    public final boolean required;

    public ConstructorParameter(ValueType type, boolean nullable, Object value, boolean required) {
        // A nullable parameter is accepted only when its type allows nulls; otherwise construction
        // fails before any field is set.
        if (!type.nullableAllowed && nullable) {
            throw new IllegalArgumentException(type.getName() + " does not allow nullable values");
        }
        // A null value is rejected only when the parameter is both non-nullable and required, so
        // required=false with a null value passes.
        if (!nullable && required && value == null) {
            throw new IllegalArgumentException("Argument with type " + type.getName() + " has null value but is not nullable.");
        }
        this.type = type;
        this.nullable = nullable;
        this.value = value;
        this.required = required;
    }

    @Override
    public final boolean equals(Object other) {
        Object obj;
        if (this == other) {
            return true;
        }
        if (other != null && ConstructorParameter.class == other.getClass()) {
            ConstructorParameter constructorParameter = (ConstructorParameter) other;
            if (this.nullable != constructorParameter.nullable || this.required != constructorParameter.required || !this.type.equals(constructorParameter.type)) {
                return false;
            }
            obj = constructorParameter.value;

            // Two null values compare equal, and a null never equals a non-null.
            if (this.value != null) {
                return this.value.equals(obj);
            }
            if (obj != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the four fields with multiplier 31 so the hash stays consistent with equals. For
        // example, type hash 7, nullable true, required false and a null value give
        // ((7*31+1)*31+0)*31+0 = 209498.
        return (((((this.type.hashCode() * 31) + (this.nullable ? 1 : 0)) * 31) + (this.required ? 1 : 0)) * 31) + (this.value != null ? this.value.hashCode() : 0);
    }
}
