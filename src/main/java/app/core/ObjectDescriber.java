/*
 * Appends an object's short class name, an opening brace and its identity hash in hex, or "null"
 * for a null object.
 */
package app.core;

public class ObjectDescriber {
    public static void appendIdentity(Object obj, StringBuilder out) {
        if (obj == null) {
            out.append("null");
            return;
        }

        String shortName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full name is cut after its last dot.
        // For example, "a.b.Outer$1" becomes "Outer$1".
        if (shortName.length() <= 0) {
            shortName = obj.getClass().getName();
            int end = shortName.lastIndexOf('.');
            if (end > 0) {
                shortName = shortName.substring(end + 1);
            }
        }
        out.append(shortName);
        out.append('{');
        out.append(Integer.toHexString(System.identityHashCode(obj)));
    }

}
