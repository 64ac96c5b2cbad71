package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to saving a squad: status "success" and the saved squad's id.
 */
@Getter
@Setter
public class SquadSaveResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("squad_id")
    @Expose
    private String squadId;

    public String getSquad() {
        return squadId;
    }
}
