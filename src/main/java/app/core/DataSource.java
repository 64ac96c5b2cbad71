/*
 * Declares sources that are opened with a DataSpec, report the opened Uri and response headers,
 * and are then closed. Reading itself comes from DataReader, and the nested Factory creates
 * instances.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads data from URI-identified resources.
 */
public interface DataSource extends DataReader {

    interface Factory {
        DataSource createDataSource();
    }

    void addTransferListener(PlayerActionListener2 transferListener);

    long open(DataSpec p0) throws IOException;

    @Nullable
    Uri getUri();

    /**
     * Returns an empty map by default, so implementations without headers need not override it.
     */
    default Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    void close() throws IOException;
}
