/*
 * Contract for a readable source that is opened with a DataSpec, exposes its Uri and response
 * headers, accepts transfer listeners and is closed; headers default to an empty map, and
 * DataSourceFactory builds instances.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface DataSource2 extends DataReader {
    @Nullable
    Uri getUri();

    default Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    void addTransferListener(TransferListener transferListener);

    long open(DataSpec dataSpec) throws IOException;

    void close() throws IOException;

    interface DataSourceFactory {

        DataSource2 createDataSource();
    }

}
