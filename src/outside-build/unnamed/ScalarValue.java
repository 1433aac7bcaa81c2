package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

public final class ScalarValue extends JsonTreeNode {

    public static final Class<?>[] NUMBER_TYPES = {int.class, long.class, short.class,
            float.class, double.class, byte.class, boolean.class, char.class,
            Integer.class, Long.class, Short.class,
            Float.class, Double.class, Byte.class,
            Boolean.class, Character.class
    };

    public Object value;

    public ScalarValue(Boolean bool) {
        setValue(bool);
    }

    public ScalarValue(Number number) {
        setValue(number);
    }

    public ScalarValue(String string) {
        setValue(string);
    }

    public void setValue(Object primitive) {
        if (primitive instanceof Character) {
            // convert characters to strings since in JSON, characters are represented as a single
            // character string
            char c = ((Character) primitive).charValue();
            value = String.valueOf(c);
        } else {
            ArgChecks.checkArgument(
                    primitive instanceof Number || primitive instanceof String ||
                            Arrays.asList(NUMBER_TYPES).contains(primitive.getClass()));

            value = primitive;
        }
    }

    /**
     * Returns the value as a boolean. A value that is not a Boolean is parsed from its string form
     * using {@link Boolean#parseBoolean(String)}.
     */
    public boolean getAsBoolean() {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        } else {
            // Check to see if the value as a String is "true" in any case.
            return Boolean.parseBoolean(getAsString());
        }
    }

    /**
     * Returns this element as a number if it is a float, double, long, int, etc, or a lazily parsed
     * number from a string value.
     */
    public Number getAsNumber() {
        return value instanceof String ? new LazyNumber((String) value) : (Number) value;
    }

    /**
     * Returns the value as a String; numbers use {@link Number#toString()}.
     */
    public String getAsString() {
        if (value instanceof Number) {
            return getAsNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            return (String) value;
        }
    }

    public static boolean isIntegral(ScalarValue primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger
                    || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            long value = getAsNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            long value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ScalarValue otherPrimitive = (ScalarValue) obj;
        if (value == null) {
            return otherPrimitive.value == null;
        }
        if (isIntegral(this) && isIntegral(otherPrimitive)) {
            return getAsNumber().longValue() == otherPrimitive.getAsNumber().longValue();
        }
        if (value instanceof Number && otherPrimitive.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            // two NaN values count as equal
            double b = otherPrimitive.getAsNumber().doubleValue();
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(otherPrimitive.value);
    }

}
