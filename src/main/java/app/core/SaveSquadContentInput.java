package app.core;

import androidx.annotation.Nullable;

import java.util.List;

import lombok.Data;

@Data
public class SaveSquadContentInput {
    /**
     * The key is capitalized unlike the field; the key string, not the field name, must match the
     * payload.
     */
    @JsonKey("Formation")
    @ApiField
    @Nullable
    private String formation;
    /**
     * Slots 1 to 23 are separate fields keyed cardlid1 to cardlid23, so changing the slot count
     * means adding or removing fields.
     */
    @JsonKey("cardlid1")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid1;
    @JsonKey("cardlid2")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid2;
    @JsonKey("cardlid3")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid3;
    @JsonKey("cardlid4")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid4;
    @JsonKey("cardlid5")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid5;
    @JsonKey("cardlid6")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid6;
    @JsonKey("cardlid7")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid7;
    @JsonKey("cardlid8")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid8;
    @JsonKey("cardlid9")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid9;
    @JsonKey("cardlid10")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid10;
    @JsonKey("cardlid11")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid11;
    @JsonKey("cardlid12")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid12;
    @JsonKey("cardlid13")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid13;
    @JsonKey("cardlid14")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid14;
    @JsonKey("cardlid15")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid15;
    @JsonKey("cardlid16")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid16;
    @JsonKey("cardlid17")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid17;
    @JsonKey("cardlid18")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid18;
    @JsonKey("cardlid19")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid19;
    @JsonKey("cardlid20")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid20;
    @JsonKey("cardlid21")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid21;
    @JsonKey("cardlid22")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid22;
    @JsonKey("cardlid23")
    @ApiField
    @Nullable
    private PlayerSlotData cardLid23;
    @JsonKey("squad_id")
    @ApiField
    @Nullable
    private String squadId;
    @JsonKey("name")
    @ApiField
    @Nullable
    private String name;
    /**
     * The payload key managerDetails differs from the field name manager.
     */
    @JsonKey("managerDetails")
    @ApiField
    @Nullable
    private PlayerData manager;
    @JsonKey("type")
    @ApiField
    @Nullable
    private String type;
    /**
     * Distinct from tactics below: this holds one SquadSaveOptions, that one a list of Tactic.
     */
    @JsonKey("tactic")
    @ApiField
    @Nullable
    private SquadSaveOptions tacticsData;
    @JsonKey("tactics")
    @ApiField
    @Nullable
    private List<Tactic> tacticsList;

}
