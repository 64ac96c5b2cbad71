package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The records of a player (one per card version), e.g. for the chemistry screen.
 */
@Getter
@Setter
public class PlayerInfoResponse {

    @SerializedName("data")
    @Expose
    private List<PlayerInformationData> data;
}
