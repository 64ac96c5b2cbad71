/*
 * JSON scalar element holding a Boolean, Number or String, with a character stored as a
 * one-character string. The numeric accessors read numbers directly and parse string values, so a
 * ScalarValue of "42" gives asInt 42 and asDouble 42.0. Equality treats numbers by value: integral
 * kinds compare as long and other numbers as double.
 */
package app.core;

import com.google.gson.JsonElement;

import java.math.BigInteger;

public final class ScalarValue extends JsonElement {

    /**
     * Boxed and primitive types accepted as scalar values alongside String.
     */
    private static final Class<?>[] SCALAR_TYPES = { int.class, long.class, short.class, float.class,
            double.class, byte.class, boolean.class, char.class,
            Integer.class, Long.class, Short.class, Float.class,
            Double.class, Byte.class, Boolean.class, Character.class };

    private Object value;

    public ScalarValue(Boolean bool) {
        setValue(bool);
    }

    /**
     * Integral means BigInteger, Long, Integer, Short or Byte; Float, Double and any other Number
     * type are not.
     */
    private static boolean isIntegral(ScalarValue primitive) {
        final Object value = primitive.value;
        if (value instanceof Number) {
            Number number = (Number) value;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer ||
                    number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    private static boolean isPrimitiveOrString(Object target) {
        if (target instanceof String) {
            return true;
        }
        Class<?> classOfPrimitive = target.getClass();
        for (Class<?> standardPrimitive : SCALAR_TYPES) {
            if (standardPrimitive.isAssignableFrom(classOfPrimitive)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        final ScalarValue other = (ScalarValue) obj;
        // A null value equals only another null value.
        if (value == null) {
            return other.value == null;
        }
        if (isIntegral(this) && isIntegral(other)) {
            // Integral pairs compare as long, so Integer 5 equals Long 5.
            return numberValue().longValue() == other.numberValue().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            double a = numberValue().doubleValue();
            double b = other.numberValue().doubleValue();
            // NaN never equals itself under ==, so two NaN values are matched explicitly.
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }

    @Override
    public String f() {
        // Text form: numbers and booleans use their toString, and strings are returned as stored.
        if (isNumber()) {
            return numberValue().toString();
        } else if (isBoolean()) {
            return booleanValue().toString();
        } else {
            return (String) value;
        }
    }

    @Override
    public int hashCode() {
        if (value == null) {
            // 31 is the fixed hash for a null value.
            return 31;
        }
        long l;
        if (isIntegral(this)) {
            l = numberValue().longValue();
        } else {
            final Object primitive = value;
            if (primitive instanceof Number) {
                // Non-integral numbers hash by their double bit pattern, which is folded to an int
                // below.
                l = Double.doubleToLongBits(numberValue().doubleValue());
            } else {
                return primitive.hashCode();
            }
        }
        // Folds the 64 bits into 32 by XORing the two halves, as Long.hashCode does; for the value
        // 5 the result is 5.
        return (int) (l ^ (l >>> 32));
    }

    public boolean asBoolean() {
        if (isBoolean()) {
            return booleanValue();
        } else {
            // Other values go through Boolean.parseBoolean on the text form, so only "true" in any
            // letter case gives true, and a number such as 1 gives false.
            return Boolean.parseBoolean(f());
        }
    }

    Boolean booleanValue() {
        return (Boolean) value;
    }

    public double asDouble() {
        if (isNumber()) {
            return numberValue().doubleValue();
        } else {
            return Double.parseDouble(f());
        }
    }

    public int asInt() {
        if (isNumber()) {
            return numberValue().intValue();
        } else {
            // Non-numeric values are parsed from their text form; "abc" or a boolean throws
            // NumberFormatException.
            return Integer.parseInt(f());
        }
    }

    public long asLong() {
        if (isNumber()) {
            return numberValue().longValue();
        } else {
            return Long.parseLong(f());
        }
    }

    public Number numberValue() {
        // A string value is wrapped in a new a77 so that it can be returned as a Number; any other
        // value is cast, so a Boolean throws ClassCastException.
        return value instanceof String ? new a77((String) value)
                : (Number) value;
    }

    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    public boolean isNumber() {
        return value instanceof Number;
    }

    public boolean isString() {
        return value instanceof String;
    }

    void setValue(Object primitive) {
        if (primitive instanceof Character) {
            // The character 'x' is stored as the string "x", so isString returns true for it.
            char c = ((Character) primitive).charValue();
            this.value = String.valueOf(c);
        } else {
            // Any other value goes to a.a with the result of the Number-or-scalar-type check
            // before it is stored.
            a.a(primitive instanceof Number || isPrimitiveOrString(primitive));
            this.value = primitive;
        }
    }

    public ScalarValue(Number number) {
        setValue(number);
    }

    public ScalarValue(String string) {
        setValue(string);
    }
}
