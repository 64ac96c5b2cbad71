package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to a squad request: whether it succeeded, the squad itself (with its share path),
 * and for set lookups the SBC sets found.
 */
@Getter
@Setter
public class SquadResponse extends SquadContentResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("squad")
    @Expose
    private SquadResponse squad;

    @SerializedName("path")
    @Expose
    private String path;

    @SerializedName("items")
    @Expose
    private List<SbcSetResponse> items;
}
