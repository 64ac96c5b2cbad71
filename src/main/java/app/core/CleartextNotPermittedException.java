/*
 * HTTP data source exception with a fixed message that wraps the IOException and DataSpec and
 * passes the fixed codes 2007 and 1 to its superclass.
 */
package app.core;

import java.io.IOException;

public final class CleartextNotPermittedException
extends HttpDataSourceException {
    public CleartextNotPermittedException(IOException iOException, DataSpec dataSpec) {
        super("Cleartext HTTP traffic not permitted. See https://exoplayer.dev/issues/cleartext-not-permitted", iOException, dataSpec, 2007, 1);
    }
}
