/*
 * The default resolver returns the spec's i field, or a.toString() when i is null.
 */
package app.core;

public interface NameResolver {
    String resolveName(nh2 spec);

    NameResolver DEFAULT = (spec) -> {
        if (spec.i != null) {
            return spec.i;
        }
        return spec.a.toString();
    };
}
