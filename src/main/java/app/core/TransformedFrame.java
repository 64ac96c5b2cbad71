/*
 * Abstract EventSource frame that also exposes a Matrix; subclasses supply the snapshot, count,
 * timestamp and matrix. applyTo copies only the count into a FrameMetadata builder. create returns
 * a TransformedFrameImpl built from the given values.
 */
package app.core;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

public abstract class TransformedFrame implements EventSource {

    @Override
    @NonNull
    public abstract ParamsMap getSnapshot();

    @Override
    public abstract int getCount();

    @Override
    public abstract long getTimestamp();

    @NonNull
    public abstract Matrix getMatrix();

    @Override
    public void applyTo(@NonNull FrameMetadata.Builder callback) {
        callback.setCount(getCount());
    }

    @NonNull
    public static EventSource create(@NonNull ParamsMap snapshot, long timestamp, int count, @NonNull Matrix matrix) {
        return new TransformedFrameImpl(snapshot, timestamp, count, matrix);
    }
}
