package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * A failed request's body as SafeObserver hands it to onApiError; message is the text to show.
 */
public class ApiError {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
