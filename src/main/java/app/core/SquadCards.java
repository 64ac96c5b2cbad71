/*
 * Gson model of a club squad. Each cardlid key in the JSON fills the PlayerItem2 field with the
 * same number, and Lombok gives every field a getter and a setter.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
/**
 * A club squad by slot (cardlid0 to cardlid23); an empty slot is null.
 */
public class SquadCards {

    /**
     * slot1 to slot11 hold cardlid1 to cardlid11, the pitch by SlotIndexes, whose indexOf maps
     * them to link rows 0 to 10.
     */
    @SerializedName("cardlid1")
    @Expose
    private PlayerItem2 slot1;
    @SerializedName("cardlid2")
    @Expose
    private PlayerItem2 slot2;
    @SerializedName("cardlid3")
    @Expose
    private PlayerItem2 slot3;
    @SerializedName("cardlid4")
    @Expose
    private PlayerItem2 slot4;
    @SerializedName("cardlid5")
    @Expose
    private PlayerItem2 slot5;
    @SerializedName("cardlid6")
    @Expose
    private PlayerItem2 slot6;
    @SerializedName("cardlid7")
    @Expose
    private PlayerItem2 slot7;
    @SerializedName("cardlid8")
    @Expose
    private PlayerItem2 slot8;
    @SerializedName("cardlid9")
    @Expose
    private PlayerItem2 slot9;
    @SerializedName("cardlid10")
    @Expose
    private PlayerItem2 slot10;
    @SerializedName("cardlid11")
    @Expose
    private PlayerItem2 slot11;
    /**
     * slot12 to slot18 are the bench and slot19 to slot23 the reserves by SlotIndexes; indexOf
     * gives -1 for all of them.
     */
    @SerializedName("cardlid12")
    @Expose
    private PlayerItem2 slot12;
    @SerializedName("cardlid13")
    @Expose
    private PlayerItem2 slot13;
    @SerializedName("cardlid14")
    @Expose
    private PlayerItem2 slot14;
    @SerializedName("cardlid15")
    @Expose
    private PlayerItem2 slot15;
    @SerializedName("cardlid16")
    @Expose
    private PlayerItem2 slot16;
    @SerializedName("cardlid17")
    @Expose
    private PlayerItem2 slot17;
    @SerializedName("cardlid18")
    @Expose
    private PlayerItem2 slot18;
    @SerializedName("cardlid19")
    @Expose
    private PlayerItem2 slot19;
    @SerializedName("cardlid20")
    @Expose
    private PlayerItem2 slot20;
    @SerializedName("cardlid21")
    @Expose
    private PlayerItem2 slot21;
    @SerializedName("cardlid22")
    @Expose
    private PlayerItem2 slot22;
    @SerializedName("cardlid23")
    @Expose
    private PlayerItem2 slot23;
    /**
     * slot0 is declared last, but Gson binds by key name, not by order.
     * SlotIndexes.indexOf("cardlid0") is -1, so this slot lies outside the pitch link tables.
     */
    @SerializedName("cardlid0")
    @Expose
    private PlayerItem2 slot0;
}
