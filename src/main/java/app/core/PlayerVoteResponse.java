package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to a vote on a player; data is the status ("success", "alreadyVoted" or an error).
 */
@Getter
@Setter
public class PlayerVoteResponse extends VoteResponse {

    @SerializedName("data")
    @Expose
    private String data;
}
