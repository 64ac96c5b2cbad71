package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to a vote.
 */
@Getter
@Setter
public class VoteResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /** Why the vote was refused ("already_voted", ...), or null. */
    @SerializedName("error")
    @Expose
    private String error;
}
