/*
 * Gson-mapped model of one squad's content: its formation, twenty-three numbered player card
 * slots, identity fields, manager details and tactic data. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, so the fields declared here are the whole public shape.
 * Every field is marked @Nullable, so callers must expect any key to be missing from the payload.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.util.List;

import lombok.Data;

@Data
public class GetSquadContentResponse {

    /**
     * Formation is held as raw text, with no parsing or validation done here.
     */
    @Expose
    @SerializedName("Formation")
    @Nullable
    private String formation;

    /**
     * JSON keys "cardlid1" through "cardlid23" map one-to-one onto cardlId1 through cardlId23. A
     * slot stays null when its key is absent, so the numbering can have gaps.
     */
    @Expose
    @SerializedName("cardlid1")
    @Nullable
    private SquadPlayerResponse cardlId1;

    @Expose
    @SerializedName("cardlid2")
    @Nullable
    private SquadPlayerResponse cardlId2;

    @Expose
    @SerializedName("cardlid3")
    @Nullable
    private SquadPlayerResponse cardlId3;

    @Expose
    @SerializedName("cardlid4")
    @Nullable
    private SquadPlayerResponse cardlId4;

    @Expose
    @SerializedName("cardlid5")
    @Nullable
    private SquadPlayerResponse cardlId5;

    @Expose
    @SerializedName("cardlid6")
    @Nullable
    private SquadPlayerResponse cardlId6;

    @Expose
    @SerializedName("cardlid7")
    @Nullable
    private SquadPlayerResponse cardlId7;

    @Expose
    @SerializedName("cardlid8")
    @Nullable
    private SquadPlayerResponse cardlId8;

    @Expose
    @SerializedName("cardlid9")
    @Nullable
    private SquadPlayerResponse cardlId9;

    @Expose
    @SerializedName("cardlid10")
    @Nullable
    private SquadPlayerResponse cardlId10;

    @Expose
    @SerializedName("cardlid11")
    @Nullable
    private SquadPlayerResponse cardlId11;

    @Expose
    @SerializedName("cardlid12")
    @Nullable
    private SquadPlayerResponse cardlId12;

    @Expose
    @SerializedName("cardlid13")
    @Nullable
    private SquadPlayerResponse cardlId13;

    @Expose
    @SerializedName("cardlid14")
    @Nullable
    private SquadPlayerResponse cardlId14;

    @Expose
    @SerializedName("cardlid15")
    @Nullable
    private SquadPlayerResponse cardlId15;

    @Expose
    @SerializedName("cardlid16")
    @Nullable
    private SquadPlayerResponse cardlId16;

    @Expose
    @SerializedName("cardlid17")
    @Nullable
    private SquadPlayerResponse cardlId17;

    @Expose
    @SerializedName("cardlid18")
    @Nullable
    private SquadPlayerResponse cardlId18;

    @Expose
    @SerializedName("cardlid19")
    @Nullable
    private SquadPlayerResponse cardlId19;

    @Expose
    @SerializedName("cardlid20")
    @Nullable
    private SquadPlayerResponse cardlId20;

    @Expose
    @SerializedName("cardlid21")
    @Nullable
    private SquadPlayerResponse cardlId21;

    @Expose
    @SerializedName("cardlid22")
    @Nullable
    private SquadPlayerResponse cardlId22;

    @Expose
    @SerializedName("cardlid23")
    @Nullable
    private SquadPlayerResponse cardlId23;

    /**
     * The squad id is kept as a string, exactly as received.
     */
    @Expose
    @SerializedName("squad_id")
    @Nullable
    private String squadId;

    @Expose
    @SerializedName("name")
    @Nullable
    private String name;

    /**
     * The JSON key "managerDetails" is mapped onto the field manager.
     */
    @Expose
    @SerializedName("managerDetails")
    @Nullable
    private PlayerData manager;

    @Expose
    @SerializedName("type")
    @Nullable
    private String type;

    /**
     * The singular key "tactic" holds one SquadSaveOptions object. The plural "tactics" on the
     * next field is a separate list of Tactic. Do not swap the two keys.
     */
    @Expose
    @SerializedName("tactic")
    @Nullable
    private SquadSaveOptions tacticsData;

    /**
     * The list may be null when the key is absent, so check it before iterating.
     */
    @Expose
    @SerializedName("tactics")
    @Nullable
    private List<Tactic> tacticsList;
}
