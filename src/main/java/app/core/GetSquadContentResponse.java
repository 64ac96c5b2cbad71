package app.core;

import androidx.annotation.Nullable;

import java.util.List;

import lombok.Data;

@Data
public class GetSquadContentResponse {

    @ApiField
    @JsonKey("Formation")
    @Nullable
    private String formation;

    /**
     * Slots 1 to 23 map to the keys cardlid1 to cardlid23. Lombok names the accessors after the
     * fields, not the keys, so keep each field's number equal to its key's number.
     */
    @ApiField
    @JsonKey("cardlid1")
    @Nullable
    private SquadPlayerResponse cardlId1;

    @ApiField
    @JsonKey("cardlid2")
    @Nullable
    private SquadPlayerResponse cardlId2;

    @ApiField
    @JsonKey("cardlid3")
    @Nullable
    private SquadPlayerResponse cardlId3;

    @ApiField
    @JsonKey("cardlid4")
    @Nullable
    private SquadPlayerResponse cardlId4;

    @ApiField
    @JsonKey("cardlid5")
    @Nullable
    private SquadPlayerResponse cardlId5;

    @ApiField
    @JsonKey("cardlid6")
    @Nullable
    private SquadPlayerResponse cardlId6;

    @ApiField
    @JsonKey("cardlid7")
    @Nullable
    private SquadPlayerResponse cardlId7;

    @ApiField
    @JsonKey("cardlid8")
    @Nullable
    private SquadPlayerResponse cardlId8;

    @ApiField
    @JsonKey("cardlid9")
    @Nullable
    private SquadPlayerResponse cardlId9;

    @ApiField
    @JsonKey("cardlid10")
    @Nullable
    private SquadPlayerResponse cardlId10;

    @ApiField
    @JsonKey("cardlid11")
    @Nullable
    private SquadPlayerResponse cardlId11;

    @ApiField
    @JsonKey("cardlid12")
    @Nullable
    private SquadPlayerResponse cardlId12;

    @ApiField
    @JsonKey("cardlid13")
    @Nullable
    private SquadPlayerResponse cardlId13;

    @ApiField
    @JsonKey("cardlid14")
    @Nullable
    private SquadPlayerResponse cardlId14;

    @ApiField
    @JsonKey("cardlid15")
    @Nullable
    private SquadPlayerResponse cardlId15;

    @ApiField
    @JsonKey("cardlid16")
    @Nullable
    private SquadPlayerResponse cardlId16;

    @ApiField
    @JsonKey("cardlid17")
    @Nullable
    private SquadPlayerResponse cardlId17;

    @ApiField
    @JsonKey("cardlid18")
    @Nullable
    private SquadPlayerResponse cardlId18;

    @ApiField
    @JsonKey("cardlid19")
    @Nullable
    private SquadPlayerResponse cardlId19;

    @ApiField
    @JsonKey("cardlid20")
    @Nullable
    private SquadPlayerResponse cardlId20;

    @ApiField
    @JsonKey("cardlid21")
    @Nullable
    private SquadPlayerResponse cardlId21;

    @ApiField
    @JsonKey("cardlid22")
    @Nullable
    private SquadPlayerResponse cardlId22;

    @ApiField
    @JsonKey("cardlid23")
    @Nullable
    private SquadPlayerResponse cardlId23;

    @ApiField
    @JsonKey("squad_id")
    @Nullable
    private String squadId;

    @ApiField
    @JsonKey("name")
    @Nullable
    private String name;

    /**
     * The key managerDetails is read into a PlayerData object, exposed through the manager
     * accessors.
     */
    @ApiField
    @JsonKey("managerDetails")
    @Nullable
    private PlayerData manager;

    @ApiField
    @JsonKey("type")
    @Nullable
    private String type;

    /**
     * "tactic" and "tactics" are separate keys: one holds a single options object, the other a
     * list.
     */
    @ApiField
    @JsonKey("tactic")
    @Nullable
    private SquadSaveOptions tacticsData;

    @ApiField
    @JsonKey("tactics")
    @Nullable
    private List<Tactic> tacticsList;
}
