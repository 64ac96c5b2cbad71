/*
 * Writable ParamsMap backed by an ArrayMap. It is created empty or as a copy of another ParamsMap,
 * and adds entries through put and putAll.
 */
package app.core;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import java.util.Map;

public class MutableParams extends ParamsMap {
    private MutableParams(Map<String, Object> map) {
        super(map);
    }

    @NonNull
    public static MutableParams create() {
        return new MutableParams(new ArrayMap<String, Object>());
    }

    @NonNull
    public static MutableParams copyOf(@NonNull ParamsMap params) {
        Map<String, Object> map = new ArrayMap<>();
        // Entries are copied key by key into a new map, so later puts on the copy leave the
        // source's map unchanged.
        for (String key : params.keys()) {
            map.put(key, params.get(key));
        }
        return new MutableParams(map);
    }

    public void putAll(@NonNull ParamsMap params) {
        // Nothing happens if either backing map is null. For duplicate keys the incoming value
        // wins.
        if (map != null && params.map != null) {
            map.putAll(params.map);
        }
    }

    public void put(@NonNull String key, @NonNull Object value) {
        map.put(key, value);
    }
}
