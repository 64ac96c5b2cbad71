package app.core;

/**
 * Formation name plus 23 card slots and a total chemistry value, read from keyed data.
 */
public class FormationLayout {
    @jpb("formation")
    @r24
    private String formation;
    /**
     * Slot keys run from "cardlid1" to "cardlid23" in lower case. Each getCardLidN returns the
     * field with the same number.
     */
    @jpb("cardlid1")
    @r24
    private PlayerAttributes cardLid1;
    @jpb("cardlid2")
    @r24
    private PlayerAttributes cardLid2;
    @jpb("cardlid3")
    @r24
    private PlayerAttributes cardLid3;
    @jpb("cardlid4")
    @r24
    private PlayerAttributes cardLid4;
    @jpb("cardlid5")
    @r24
    private PlayerAttributes cardLid5;
    @jpb("cardlid6")
    @r24
    private PlayerAttributes cardLid6;
    @jpb("cardlid7")
    @r24
    private PlayerAttributes cardLid7;
    @jpb("cardlid8")
    @r24
    private PlayerAttributes cardLid8;
    @jpb("cardlid9")
    @r24
    private PlayerAttributes cardLid9;
    @jpb("cardlid10")
    @r24
    private PlayerAttributes cardLid10;
    @jpb("cardlid11")
    @r24
    private PlayerAttributes cardLid11;
    @jpb("cardlid12")
    @r24
    private PlayerAttributes cardLid12;
    @jpb("cardlid13")
    @r24
    private PlayerAttributes cardLid13;
    @jpb("cardlid14")
    @r24
    private PlayerAttributes cardLid14;
    @jpb("cardlid15")
    @r24
    private PlayerAttributes cardLid15;
    @jpb("cardlid16")
    @r24
    private PlayerAttributes cardLid16;
    @jpb("cardlid17")
    @r24
    private PlayerAttributes cardLid17;
    @jpb("cardlid18")
    @r24
    private PlayerAttributes cardLid18;
    @jpb("cardlid19")
    @r24
    private PlayerAttributes cardLid19;
    @jpb("cardlid20")
    @r24
    private PlayerAttributes cardLid20;
    @jpb("cardlid21")
    @r24
    private PlayerAttributes cardLid21;
    @jpb("cardlid22")
    @r24
    private PlayerAttributes cardLid22;
    @jpb("cardlid23")
    @r24
    private PlayerAttributes cardLid23;
    /**
     * This key is capitalised, unlike the others: "TotalChemistry".
     */
    @jpb("TotalChemistry")
    @r24
    private int totalChemistry;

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

    public String getFormation() {
        return formation;
    }
}
