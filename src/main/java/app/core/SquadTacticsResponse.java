package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A tactic looked up by its EA code.
 */
@Getter
@Setter
public class SquadTacticsResponse {

    @SerializedName("data")
    @Expose
    private SquadSaveOptions data;
}
