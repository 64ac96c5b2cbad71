package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;

/**
 * success is a boxed Boolean, so null is possible besides true and false.
 */
public class ApiResult {
    @SerializedName("data")
    @Expose
    private JsonElement data;
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Set from the "msg" of a save response (ApiResponse10.toResult): the saved item's id, the
     * server's message and its value.
     */
    private String id;
    private String message;
    private String value;

    public JsonElement getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
