package core;

import app.core.ApiField;
import app.core.JsonName;

/**
 * The answer of an evolution path request.
 */
public class PathResult {

    @JsonName("data")
    @ApiField
    private PathData path;

    public PathData getPath() {
        return path;
    }
}
