package app.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parsers stay in the order they were added.
 */
public final class bf6 {
    private final List<ImageHeaderParser> a = new ArrayList<>();

    public synchronized void a(@NonNull ImageHeaderParser parser) {
        a.add(parser);
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    @NonNull
    public synchronized List<ImageHeaderParser> b() {
        return a;
    }
}
