package core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of an evolution path request.
 */
public class PathResult {

    @SerializedName("data")
    @Expose
    private PathData path;

    public PathData getPath() {
        return path;
    }
}
