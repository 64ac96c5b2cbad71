package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * The body the server sends with a failed request; message is the text to show the user.
 */
public class ErrorResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
