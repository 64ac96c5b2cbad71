/*
 * Wraps a camera2 StreamConfigurationMap behind a source object and filters the output and
 * high-resolution size lists per format with a SizeListFilter. Filtered lists are cached by
 * format, and callers get clones so they cannot alter a cached array. Format lists are neither
 * filtered nor cached. Instances are made only through create, since the constructor is private.
 */
package app.core;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class StreamConfigCompat {
    private final StreamConfigCompat.StreamConfigSource source;
    private final Map<Integer, Size[]> outputSizes = new HashMap();
    private final Map<Integer, Size[]> highResolutionSizes = new HashMap();
    private final Map<Class<?>, Size[]> classSizes = new HashMap();
    private final SizeListFilter filter;

    private StreamConfigCompat(@NonNull StreamConfigurationMap map, @NonNull SizeListFilter filter) {
        this.source = new DefaultStreamConfigSource(map);
        this.filter = filter;
    }

    @NonNull
    static StreamConfigCompat create(@NonNull StreamConfigurationMap map, @NonNull SizeListFilter filter) {
        return new StreamConfigCompat(map, filter);
    }

    @Nullable
    public Size[] getHighResolutionSizes(int format) {
        if (this.highResolutionSizes.containsKey(format)) {
            // containsKey tells a cached null apart from a format never asked for, so a null
            // result is not fetched again.
            return this.highResolutionSizes.get(format) == null ? null : (Size[])((Size[])this.highResolutionSizes.get(format)).clone();
        } else {
            Size[] sizes = this.source.getHighResolutionSizes(format);
            // The filter only sees non-empty arrays. Null and empty results are cached unfiltered.
            if (sizes != null && sizes.length > 0) {
                sizes = this.filter.apply(sizes, format);
            }

            // This caches every result, including null, unlike getOutputSizes.
            this.highResolutionSizes.put(format, sizes);
            return sizes != null ? (Size[])((Size[])sizes.clone()) : null;
        }
    }

    @Nullable
    public int[] getFormats() {
        int[] formats = this.source.getFormats();
        // The source is asked on every call, and the array is cloned each time.
        return formats == null ? null : (int[])((int[])formats.clone());
    }

    @Nullable
    public Size[] getOutputSizes(int format) {
        if (this.outputSizes.containsKey(format)) {
            return this.outputSizes.get(format) == null ? null : (Size[])((Size[])this.outputSizes.get(format)).clone();
        } else {
            Size[] sizes = this.source.getOutputSizes(format);
            // Only non-empty results are filtered and cached. A null or empty result is logged and
            // fetched again on the next call.
            if (sizes != null && sizes.length != 0) {
                sizes = this.filter.apply(sizes, format);
                this.outputSizes.put(format, sizes);
                return (Size[])sizes.clone();
            } else {
                CameraLog.log("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + format);
                // The empty array is returned as is, without a clone.
                return sizes;
            }
        }
    }

    @NonNull
    public StreamConfigurationMap getConfigurationMap() {
        return this.source.getConfigurationMap();
    }

    interface StreamConfigSource {
        @NonNull
        StreamConfigurationMap getConfigurationMap();

        @Nullable
        Size[] getOutputSizes(int format);

        @Nullable
        int[] getFormats();

        @Nullable
        Size[] getHighResolutionSizes(int format);
    }
}
