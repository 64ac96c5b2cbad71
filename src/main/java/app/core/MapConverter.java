/*
 * Interface for recognizing objects as maps, unwrapping them into map or entry forms, rebuilding
 * wrapped values, and comparing keys with an int argument.
 */
package app.core;

import java.util.Map;

interface MapConverter {

    boolean isMapKey(Object obj);

    MapFieldSizer.MapEntry<?, ?> getEntry(Object obj);

    Map<?, ?> toMapKeys(Object obj);

    Map<?, ?> toMap(Object obj);

    Object toValue(Object obj);

    Object toRaw(Object obj);

    Object wrap(Object obj, Object obj2);

    int compareKeys(int i, Object obj, Object obj2);
}
