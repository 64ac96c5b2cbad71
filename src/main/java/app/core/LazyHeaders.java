/*
 * Immutable set of headers that maps each header name to a list of value factories and resolves it
 * lazily into a name-to-string map. The first a() call asks every factory for its value, joins the
 * non-empty values with commas and drops headers whose joined value is empty. It caches the result
 * under double-checked locking on a volatile field. Equality and hash use only the factory map.
 * The nested Builder starts from a default map that holds a sanitised User-Agent when the system
 * provides one.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements tt5 {
    /**
     * Wrapped read-only at construction. The wrapper is a view, so later changes to the caller's
     * map still show through it.
     */
    private final Map<String, List<h77>> headers;
    /**
     * Null until the first a() call. It is volatile so that other threads see the map published
     * inside the synchronized block.
     */
    private volatile Map<String, String> cachedHeaders;


    LazyHeaders(Map<String, List<h77>> headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    @NonNull
    private String joinValues(@NonNull List<h77> factories) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = factories.size(); i < size; i++) {
            h77 factory = factories.get(i);
            String value = factory.a();
            if (!TextUtils.isEmpty(value)) {
                sb.append(value);
                if (i != factories.size() - 1) {
                    sb.append(',');
                }
            }
        }
        return sb.toString();
    }

    private Map<String, String> buildHeaders() {
        // Headers whose factories all yield empty strings are left out of the result entirely.
        Map<String, String> result = new HashMap<String, String>();
        for (Map.Entry<String, List<h77>> entry : headers.entrySet()) {
            String value = joinValues(entry.getValue());
            if (!TextUtils.isEmpty(value)) {
                result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    // Builds the joined header map once and caches it.
    @Override
    public Map<String, String> a() {
        // The outer check avoids locking once the map is cached. The inner check, made under the
        // lock, stops two threads that both saw null from building the map twice.
        if (cachedHeaders == null) {
            synchronized (this) {
                if (cachedHeaders == null) {
                    cachedHeaders = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }
        return cachedHeaders;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the factory maps, so two instances with equal factories are equal whether
        // or not either has resolved its cache.
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "LazyHeaders{"
                + "headers=" + headers
                + '}';
    }


    /**
     * Header value factory that always returns the fixed string it was built with. Its equality
     * and hash follow that string.
     */
    static final class StringHeaderFactory implements h77 {
        @NonNull
        private final String value;

        StringHeaderFactory(@NonNull String value) {
            this.value = value;
        }

        @Override
        public String a() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof StringHeaderFactory) {
                StringHeaderFactory other = (StringHeaderFactory) o;
                return value.equals(other.value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "StringHeaderFactory{"
                    + "value='" + value + '\''
                    + '}';
        }
    }

    public static final class Builder {
        /**
         * Computed once when Builder is first loaded. DEFAULT_HEADERS depends on it, and static
         * initialisers run in the order written, so this one is set first.
         */
        private static final String defaultUserAgent = systemUserAgent();
        private static final Map<String, List<h77>> DEFAULT_HEADERS;

        static {
            Map<String, List<h77>> temp = new HashMap<String, List<h77>>(2);


            // With no system user agent the default map stays empty, instead of holding an empty
            // User-Agent.
            if (!TextUtils.isEmpty(defaultUserAgent)) {
                temp.put("User-Agent", Collections.<h77>singletonList(new LazyHeaders.StringHeaderFactory(defaultUserAgent)));
            }
            DEFAULT_HEADERS = Collections.unmodifiableMap(temp);
        }

        /**
         * Every builder shares the read-only default map until that map is replaced.
         */
        private Map<String, List<h77>> headers = DEFAULT_HEADERS;
        private boolean copyOnWrite = true;
        private boolean copyOnRead = true;


        // Replaces control and non-ASCII characters in the system user agent with '?'.
        static String systemUserAgent() {
            String defaultUserAgent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(defaultUserAgent)) {
                final int length = defaultUserAgent.length();
                StringBuilder sb = new StringBuilder(defaultUserAgent.length());
                for (int i = 0; i < length; i++) {
                    char c = defaultUserAgent.charAt(i);
                    // Keeps tab and the printable ASCII range from space to tilde. Every other
                    // character, including DEL and anything above it, becomes '?'. Example: "A\nB"
                    // becomes "A?B".
                    if ((c > '\u001f' || c == '\t') && c < '\u007f') {
                        sb.append(c);
                    } else {
                        sb.append('?');
                    }
                }
                defaultUserAgent = sb.toString();
            }
            return defaultUserAgent;
        }


        public LazyHeaders build() {
            // The new instance wraps the builder's current map read-only. When nothing has changed
            // it, that is the shared default map.
            copyOnWrite = true;
            return new LazyHeaders(headers);
        }
    }

}
