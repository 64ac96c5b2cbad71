/*
 * Gson model of one squad layout: a formation name, twenty-three card slots read from the keys
 * "cardlid1" to "cardlid23", and a total chemistry value read from "TotalChemistry". Each slot
 * holds a PlayerAttributes object, and the class exposes them through one getter per slot plus
 * getFormation. The object is only read after deserialization, because nothing in the class sets a
 * field.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormationLayout {
    @SerializedName("formation")
    @Expose
    private String formation;
    /**
     * Slot fields are numbered like their keys: cardlidN fills cardLidN for N from 1 to 23. A key
     * missing from the JSON leaves its slot null.
     */
    @SerializedName("cardlid1")
    @Expose
    private PlayerAttributes cardLid1;
    @SerializedName("cardlid2")
    @Expose
    private PlayerAttributes cardLid2;
    @SerializedName("cardlid3")
    @Expose
    private PlayerAttributes cardLid3;
    @SerializedName("cardlid4")
    @Expose
    private PlayerAttributes cardLid4;
    @SerializedName("cardlid5")
    @Expose
    private PlayerAttributes cardLid5;
    @SerializedName("cardlid6")
    @Expose
    private PlayerAttributes cardLid6;
    @SerializedName("cardlid7")
    @Expose
    private PlayerAttributes cardLid7;
    @SerializedName("cardlid8")
    @Expose
    private PlayerAttributes cardLid8;
    @SerializedName("cardlid9")
    @Expose
    private PlayerAttributes cardLid9;
    @SerializedName("cardlid10")
    @Expose
    private PlayerAttributes cardLid10;
    @SerializedName("cardlid11")
    @Expose
    private PlayerAttributes cardLid11;
    @SerializedName("cardlid12")
    @Expose
    private PlayerAttributes cardLid12;
    @SerializedName("cardlid13")
    @Expose
    private PlayerAttributes cardLid13;
    @SerializedName("cardlid14")
    @Expose
    private PlayerAttributes cardLid14;
    @SerializedName("cardlid15")
    @Expose
    private PlayerAttributes cardLid15;
    @SerializedName("cardlid16")
    @Expose
    private PlayerAttributes cardLid16;
    @SerializedName("cardlid17")
    @Expose
    private PlayerAttributes cardLid17;
    @SerializedName("cardlid18")
    @Expose
    private PlayerAttributes cardLid18;
    @SerializedName("cardlid19")
    @Expose
    private PlayerAttributes cardLid19;
    @SerializedName("cardlid20")
    @Expose
    private PlayerAttributes cardLid20;
    @SerializedName("cardlid21")
    @Expose
    private PlayerAttributes cardLid21;
    @SerializedName("cardlid22")
    @Expose
    private PlayerAttributes cardLid22;
    @SerializedName("cardlid23")
    @Expose
    private PlayerAttributes cardLid23;
    /**
     * The key is capitalised, unlike the slot keys. If it is absent, the int keeps its default of
     * 0.
     */
    @SerializedName("TotalChemistry")
    @Expose
    private int totalChemistry;

    /**
     * Each slot getter returns the stored object itself, or null when the JSON had no such key, so
     * callers must handle null for any slot.
     */
    public PlayerAttributes getCardLid1() {
        return cardLid1;
    }

    public PlayerAttributes getCardLid2() {
        return cardLid2;
    }

    public PlayerAttributes getCardLid3() {
        return cardLid3;
    }

    public PlayerAttributes getCardLid4() {
        return cardLid4;
    }

    public PlayerAttributes getCardLid5() {
        return cardLid5;
    }

    public PlayerAttributes getCardLid6() {
        return cardLid6;
    }

    public PlayerAttributes getCardLid7() {
        return cardLid7;
    }

    public PlayerAttributes getCardLid8() {
        return cardLid8;
    }

    public PlayerAttributes getCardLid9() {
        return cardLid9;
    }

    public PlayerAttributes getCardLid10() {
        return cardLid10;
    }

    public PlayerAttributes getCardLid11() {
        return cardLid11;
    }

    public PlayerAttributes getCardLid12() {
        return cardLid12;
    }

    public PlayerAttributes getCardLid13() {
        return cardLid13;
    }

    public PlayerAttributes getCardLid14() {
        return cardLid14;
    }

    public PlayerAttributes getCardLid15() {
        return cardLid15;
    }

    public PlayerAttributes getCardLid16() {
        return cardLid16;
    }

    public PlayerAttributes getCardLid17() {
        return cardLid17;
    }

    public PlayerAttributes getCardLid18() {
        return cardLid18;
    }

    public PlayerAttributes getCardLid19() {
        return cardLid19;
    }

    public PlayerAttributes getCardLid20() {
        return cardLid20;
    }

    public PlayerAttributes getCardLid21() {
        return cardLid21;
    }

    public PlayerAttributes getCardLid22() {
        return cardLid22;
    }

    public PlayerAttributes getCardLid23() {
        return cardLid23;
    }

    /**
     * Returns the formation name as sent, or null if the key was missing.
     */
    public String getFormation() {
        return formation;
    }
}
