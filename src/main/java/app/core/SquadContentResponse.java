/*
 * Gson model of a saved squad: its id, name, formation and type as text, the manager, the tactics
 * options and list, and one SquadPlayerResponse per cardlid key. Lombok gives each field a getter
 * and a setter. formationLabel is transient, so Gson neither reads nor writes it, and it stays
 * null until code sets it after parsing.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A squad as saved on the server: the player of each card slot (cardlid1 to cardlid23, the
 * first eleven on the pitch), the manager, formation, name, type and tactics.
 */
@Getter
@Setter
public class SquadContentResponse {

    @SerializedName("squad_id")
    @Expose
    private String squadId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("formation")
    @Expose
    private String formation;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The manager reuses PlayerData and stays null when the JSON has no manager key.
     */
    @SerializedName("manager")
    @Expose
    private PlayerData manager;

    /**
     * tactics_data holds the saved settings as one SquadSaveOptions, while tactics_list holds the
     * separate Tactic entries; each stays null when it is absent.
     */
    @SerializedName("tactics_data")
    @Expose
    private SquadSaveOptions tacticsData;

    @SerializedName("tactics_list")
    @Expose
    private List<Tactic> tacticsList;

    /**
     * Field cardLidN maps key cardlidN. SlotIndexes.indexOf turns cardlid1 into link row 0 and
     * cardlid11 into row 10.
     */
    @SerializedName("cardlid1")
    @Expose
    private SquadPlayerResponse cardLid1;

    @SerializedName("cardlid2")
    @Expose
    private SquadPlayerResponse cardLid2;

    @SerializedName("cardlid3")
    @Expose
    private SquadPlayerResponse cardLid3;

    @SerializedName("cardlid4")
    @Expose
    private SquadPlayerResponse cardLid4;

    @SerializedName("cardlid5")
    @Expose
    private SquadPlayerResponse cardLid5;

    @SerializedName("cardlid6")
    @Expose
    private SquadPlayerResponse cardLid6;

    @SerializedName("cardlid7")
    @Expose
    private SquadPlayerResponse cardLid7;

    @SerializedName("cardlid8")
    @Expose
    private SquadPlayerResponse cardLid8;

    @SerializedName("cardlid9")
    @Expose
    private SquadPlayerResponse cardLid9;

    @SerializedName("cardlid10")
    @Expose
    private SquadPlayerResponse cardLid10;

    @SerializedName("cardlid11")
    @Expose
    private SquadPlayerResponse cardLid11;

    /**
     * cardlid12 to cardlid18 are the bench and cardlid19 to cardlid23 the reserves by SlotIndexes,
     * so indexOf gives -1 for them.
     */
    @SerializedName("cardlid12")
    @Expose
    private SquadPlayerResponse cardLid12;

    @SerializedName("cardlid13")
    @Expose
    private SquadPlayerResponse cardLid13;

    @SerializedName("cardlid14")
    @Expose
    private SquadPlayerResponse cardLid14;

    @SerializedName("cardlid15")
    @Expose
    private SquadPlayerResponse cardLid15;

    @SerializedName("cardlid16")
    @Expose
    private SquadPlayerResponse cardLid16;

    @SerializedName("cardlid17")
    @Expose
    private SquadPlayerResponse cardLid17;

    @SerializedName("cardlid18")
    @Expose
    private SquadPlayerResponse cardLid18;

    @SerializedName("cardlid19")
    @Expose
    private SquadPlayerResponse cardLid19;

    @SerializedName("cardlid20")
    @Expose
    private SquadPlayerResponse cardLid20;

    @SerializedName("cardlid21")
    @Expose
    private SquadPlayerResponse cardLid21;

    @SerializedName("cardlid22")
    @Expose
    private SquadPlayerResponse cardLid22;

    /**
     * The fields end at cardlid23 and none is mapped to cardlid0, so Gson skips a cardlid0 key in
     * the JSON.
     */
    @SerializedName("cardlid23")
    @Expose
    private SquadPlayerResponse cardLid23;

    /**
     * Formation as shown to the user, set locally before the squad is opened; not part of the
     * payload.
     */
    private transient String formationLabel;
}
