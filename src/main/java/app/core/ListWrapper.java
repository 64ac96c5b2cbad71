/*
 * Wraps one object into an immutable, untyped single-element List.
 */
package app.core;

import java.util.Collections;

import java.util.List;

public final class ListWrapper {

    public static List wrap(Object item){
        return Collections.singletonList(item);
    }
}
