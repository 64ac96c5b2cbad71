/*
 * A callback pair: onResult receives a tracker, a stream output and a track id source, and onError
 * receives a ByteReader.
 */
package app.core;

public interface ResultCallbacks {

    public void onResult(
            RolloverTimestampTracker rolloverTimestampTracker,
            StreamOutput result,
            PayloadReader.TrackIdSource statusCode
    );

    public void onError(
            ByteReader error
    );

}
