/*
 * Builds a Typeface from a single font family object by calling Typeface's declared static method
 * createFromFamiliesWithDefault through reflection. familyClass and createMethod are read from
 * TypefaceLoaderBase. findCreateFromFamiliesMethod looks up that method by a one-element family
 * array type, String, int and int, and makes it accessible for createTypeface to invoke.
 */
package app.core;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTypefaceLoader extends TypefaceLoaderBase {

    @Override
    protected Typeface createTypeface(Object family) {
        // The method takes an array of families, so the single family is wrapped in a one-element
        // array of familyClass.
        Object familyArray = Array.newInstance(familyClass, 1);
        Array.set(familyArray, 0, family);
        try {
            // The method is static, so the receiver is null; "sans-serif" and -1, -1 are passed as
            // the remaining arguments, and reflective failures are rethrown unchecked.
            return (Typeface) createMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Method findCreateFromFamiliesMethod(final Class<?> familyClass)
            throws NoSuchMethodException {
        Class<?> typefaceClass = Typeface.class;
        // The array parameter type is obtained from the class of a throwaway one-element array of
        // familyClass.
        Method createMethod = typefaceClass.getDeclaredMethod(
                "createFromFamiliesWithDefault",
                Array.newInstance(familyClass, 1).getClass(),
                String.class,
                int.class,
                int.class);
        createMethod.setAccessible(true);
        return createMethod;
    }
}
