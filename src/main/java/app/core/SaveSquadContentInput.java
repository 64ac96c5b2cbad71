/*
 * Data model that Gson turns into the request payload for saving a squad: a formation,
 * twenty-three player slots, identity fields, a manager and tactic settings. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, so callers fill the object
 * through setters. @Expose only takes effect when the Gson instance is built to exclude unexposed
 * fields. Every field here carries it, so each field is kept either way.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.util.List;

import lombok.Data;

@Data
public class SaveSquadContentInput {
    /**
     * The key starts with a capital letter, unlike every other key here, so the JSON name must
     * stay exactly "Formation".
     */
    @SerializedName("Formation")
    @Expose
    @Nullable
    private String formation;
    /**
     * Slots 1 to 23 map to the keys "cardlid1" to "cardlid23". The JSON keys are lower case while
     * the Java names use cardLid, so renaming a field does not change its key.
     */
    @SerializedName("cardlid1")
    @Expose
    @Nullable
    private PlayerSlotData cardLid1;
    @SerializedName("cardlid2")
    @Expose
    @Nullable
    private PlayerSlotData cardLid2;
    @SerializedName("cardlid3")
    @Expose
    @Nullable
    private PlayerSlotData cardLid3;
    @SerializedName("cardlid4")
    @Expose
    @Nullable
    private PlayerSlotData cardLid4;
    @SerializedName("cardlid5")
    @Expose
    @Nullable
    private PlayerSlotData cardLid5;
    @SerializedName("cardlid6")
    @Expose
    @Nullable
    private PlayerSlotData cardLid6;
    @SerializedName("cardlid7")
    @Expose
    @Nullable
    private PlayerSlotData cardLid7;
    @SerializedName("cardlid8")
    @Expose
    @Nullable
    private PlayerSlotData cardLid8;
    @SerializedName("cardlid9")
    @Expose
    @Nullable
    private PlayerSlotData cardLid9;
    @SerializedName("cardlid10")
    @Expose
    @Nullable
    private PlayerSlotData cardLid10;
    @SerializedName("cardlid11")
    @Expose
    @Nullable
    private PlayerSlotData cardLid11;
    @SerializedName("cardlid12")
    @Expose
    @Nullable
    private PlayerSlotData cardLid12;
    @SerializedName("cardlid13")
    @Expose
    @Nullable
    private PlayerSlotData cardLid13;
    @SerializedName("cardlid14")
    @Expose
    @Nullable
    private PlayerSlotData cardLid14;
    @SerializedName("cardlid15")
    @Expose
    @Nullable
    private PlayerSlotData cardLid15;
    @SerializedName("cardlid16")
    @Expose
    @Nullable
    private PlayerSlotData cardLid16;
    @SerializedName("cardlid17")
    @Expose
    @Nullable
    private PlayerSlotData cardLid17;
    @SerializedName("cardlid18")
    @Expose
    @Nullable
    private PlayerSlotData cardLid18;
    @SerializedName("cardlid19")
    @Expose
    @Nullable
    private PlayerSlotData cardLid19;
    @SerializedName("cardlid20")
    @Expose
    @Nullable
    private PlayerSlotData cardLid20;
    @SerializedName("cardlid21")
    @Expose
    @Nullable
    private PlayerSlotData cardLid21;
    @SerializedName("cardlid22")
    @Expose
    @Nullable
    private PlayerSlotData cardLid22;
    @SerializedName("cardlid23")
    @Expose
    @Nullable
    private PlayerSlotData cardLid23;
    @SerializedName("squad_id")
    @Expose
    @Nullable
    private String squadId;
    @SerializedName("name")
    @Expose
    @Nullable
    private String name;
    /**
     * Serialized under "managerDetails", not under the field name.
     */
    @SerializedName("managerDetails")
    @Expose
    @Nullable
    private PlayerData manager;
    @SerializedName("type")
    @Expose
    @Nullable
    private String type;
    /**
     * The single "tactic" object and the "tactics" list below are separate keys that differ by one
     * letter, and either one may be set or left null on its own.
     */
    @SerializedName("tactic")
    @Expose
    @Nullable
    private SquadSaveOptions tacticsData;
    @SerializedName("tactics")
    @Expose
    @Nullable
    private List<Tactic> tacticsList;

}
