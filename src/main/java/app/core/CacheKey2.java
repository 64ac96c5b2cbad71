/*
 * Immutable key made of a string key, two TrackFormat values and a width and height, with
 * field-by-field equality so that it can serve as a map or set key.
 */
package app.core;

import androidx.annotation.Nullable;

public final class CacheKey2 {

    public final String key;

    public final TrackFormat first;
    public final TrackFormat second;
    public final int width;
    public final int height;
    public CacheKey2(
            String key,
            TrackFormat first,
            TrackFormat second,
            int width,
            int height) {
        Assertions.a(width == 0 || height == 0);
        this.key = Assertions.d(key);
        this.first = Assertions.e(first);
        this.second = Assertions.e(second);
        this.width = width;
        this.height = height;
    }
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CacheKey2 customLoadError2 = (CacheKey2) o;
        // The int fields are compared first because they are cheap. Two keys built separately
        // match only if both TrackFormat.equals calls also treat their values as equal.
        return width == customLoadError2.width
                && height == customLoadError2.height
                && key.equals(customLoadError2.key)
                && first.equals(customLoadError2.first)
                && second.equals(customLoadError2.second);
    }

    /**
     * Hashes the same five fields that equals compares, so equal keys share a hash. Starting at 17
     * and multiplying by 31 at each step makes field order matter: width 0 and height 5 give
     * 16342, while width 5 and height 0 give 16492.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + key.hashCode();
        result = 31 * result + first.hashCode();
        result = 31 * result + second.hashCode();
        return result;
    }
}
