/*
 * Callback interface with a data-loading entry point and an error notification.
 */
package app.core;

public interface DataCallback {
    void loadData(TimestampAdjuster request, ExtractorSink callback, ReaderSpec.IdSource parent);
    void onError(BoxReader error);
}
