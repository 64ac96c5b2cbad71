/*
 * Gson maps a tactics page response here: a success flag and the list of published tactics, each
 * read as SquadSaveOptions.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A page of published tactics.
 */
@Getter
@Setter
public class CommunityTacticsResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private List<SquadSaveOptions> data;
}
