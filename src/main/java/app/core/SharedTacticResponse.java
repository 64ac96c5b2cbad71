package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A tactic shared by its id: the tactic with its id and owner.
 */
@Getter
@Setter
public class SharedTacticResponse {

    @SerializedName("data")
    @Expose
    private SquadSaveOptions data;
}
