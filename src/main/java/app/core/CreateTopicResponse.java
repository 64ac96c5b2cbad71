package app.core;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Gson model holding the "data" string, which is null when the key is absent.
 */
public class CreateTopicResponse {
    @SerializedName("data")
    @Expose
    private String data;

    public String getData(){
        return data;
    }

    /** The id of the topic just created, which is what data holds. */
    public String getTopicId() {
        return data;
    }
}
