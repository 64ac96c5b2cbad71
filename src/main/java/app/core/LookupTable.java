package app.core;

import java.util.HashMap;
import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class LookupTable {

    private static final Integer DEFAULT = 0;

    /**
     * Mapping values
     */
    private HashMap<String, Integer> values;

    private Integer defaultValue;

    /**
     * Returns lookup table element
     *
     * @param value value lookup key
     * @return retrieved mapping
     */
    public Integer get(String value) {
        // A null value or a null map gives DEFAULT (0). A key absent from the map gives null, not
        // defaultValue.
        if (value == null) return DEFAULT;
        if (values == null) return DEFAULT;

        // Lowercasing in the English locale keeps lookups independent of device locale. Map keys
        // must therefore be lowercase.
        final String key = value.toLowerCase(Locale.ENGLISH);
        return values.get(key);
    }

}
