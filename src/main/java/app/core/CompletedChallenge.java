package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A challenge the user marked as completed in the SBC analyser's results: its name and its set's
 * name.
 */
@Getter
@AllArgsConstructor
public class CompletedChallenge {
    @SerializedName("name")
    private String name;
    @SerializedName("set_name")
    private String setName;
}
