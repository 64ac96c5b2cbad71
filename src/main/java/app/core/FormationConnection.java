package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import lombok.Getter;

/**
 * Which positions of a formation are linked for chemistry, as read from formation_connections.json.
 */
@Getter
public class FormationConnection {

    @SerializedName("formation")
    private String formation;

    @SerializedName("connections")
    private List<SingleFormationConnection> connections;
}
