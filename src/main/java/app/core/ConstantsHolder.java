package app.core;

/**
 * Interface fields are implicitly public static final, and the nested interface declares nothing.
 */
public interface ConstantsHolder {
    // Single-element list holding an anonymous marker object.
    ImmutableList<Object> EMPTY_OBJECT = ImmutableList.of(new Object() {
    });

    interface Nested {

    }
}
