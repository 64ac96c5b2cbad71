package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type through an anonymous subclass, e.g.
 * new TypeCapture&lt;SbcChallenge&gt;() {}.getType(), for the JSON mapper.
 */
public class TypeCapture<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
