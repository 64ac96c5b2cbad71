package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The data of an add-to-list answer: the server's refusal text, null when the player was added.
 */
@Getter
public class ResponseData {

    @SerializedName("error")
    @Expose
    private String error;

    public String getErrorMessage() {
        return error;
    }

    /** The message to show instead of the added toast; the same refusal text. */
    public String getData() {
        return error;
    }
}
