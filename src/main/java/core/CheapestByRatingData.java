/*
 * Gson maps each "sectionN" key of the answer onto one field, and the getters return those fields
 * as parsed, with no checks. Because the fields follow the keys sorted as text, a group's ordinal
 * does not match its section number. Which rating each section holds is not decided here.
 */
package core;

import com.google.gson.annotations.SerializedName;

import app.core.CheapestSection;

/**
 * The cheapest players by rating: twenty sections, one per rating, each with its header and
 * players. The groups are named in the order of their section keys as text (section1, section10,
 * section11, ... section19, section2, section20, section3, ... section9).
 */
public class CheapestByRatingData {

    /**
     * firstGroup is the only group whose ordinal equals its section number.
     */
    @SerializedName("section1")
    private CheapestSection firstGroup;
    /**
     * Groups two to eleven hold sections 10 to 19: the section number is the ordinal plus eight,
     * so the eleventh group is section19.
     */
    @SerializedName("section10")
    private CheapestSection secondGroup;
    @SerializedName("section11")
    private CheapestSection thirdGroup;
    @SerializedName("section12")
    private CheapestSection fourthGroup;
    @SerializedName("section13")
    private CheapestSection fifthGroup;
    @SerializedName("section14")
    private CheapestSection sixthGroup;
    @SerializedName("section15")
    private CheapestSection seventhGroup;
    @SerializedName("section16")
    private CheapestSection eighthGroup;
    @SerializedName("section17")
    private CheapestSection ninthGroup;
    @SerializedName("section18")
    private CheapestSection tenthGroup;
    @SerializedName("section19")
    private CheapestSection eleventhGroup;
    /**
     * Section 2 lands twelfth, so code that wants section 2 must call getTwelfthGroup, not
     * getSecondGroup.
     */
    @SerializedName("section2")
    private CheapestSection twelfthGroup;
    /**
     * section20 sorts between section2 and section3 as text.
     */
    @SerializedName("section20")
    private CheapestSection thirteenthGroup;
    /**
     * From here the section number is the ordinal minus eleven: fourteenth gives 3, twentieth
     * gives 9.
     */
    @SerializedName("section3")
    private CheapestSection fourteenthGroup;
    @SerializedName("section4")
    private CheapestSection fifteenthGroup;
    @SerializedName("section5")
    private CheapestSection sixteenthGroup;
    @SerializedName("section6")
    private CheapestSection seventeenthGroup;
    @SerializedName("section7")
    private CheapestSection eighteenthGroup;
    @SerializedName("section8")
    private CheapestSection nineteenthGroup;
    @SerializedName("section9")
    private CheapestSection twentiethGroup;

    /**
     * Each getter returns the parsed reference; a key missing from the answer leaves its field
     * null, so callers check before reading a section.
     */
    public CheapestSection getFirstGroup() {
        return firstGroup;
    }

    public CheapestSection getSecondGroup() {
        return secondGroup;
    }

    public CheapestSection getThirdGroup() {
        return thirdGroup;
    }

    public CheapestSection getFourthGroup() {
        return fourthGroup;
    }

    public CheapestSection getFifthGroup() {
        return fifthGroup;
    }

    public CheapestSection getSixthGroup() {
        return sixthGroup;
    }

    public CheapestSection getSeventhGroup() {
        return seventhGroup;
    }

    public CheapestSection getEighthGroup() {
        return eighthGroup;
    }

    public CheapestSection getNinthGroup() {
        return ninthGroup;
    }

    public CheapestSection getTenthGroup() {
        return tenthGroup;
    }

    public CheapestSection getEleventhGroup() {
        return eleventhGroup;
    }

    public CheapestSection getTwelfthGroup() {
        return twelfthGroup;
    }

    public CheapestSection getThirteenthGroup() {
        return thirteenthGroup;
    }

    public CheapestSection getFourteenthGroup() {
        return fourteenthGroup;
    }

    public CheapestSection getFifteenthGroup() {
        return fifteenthGroup;
    }

    public CheapestSection getSixteenthGroup() {
        return sixteenthGroup;
    }

    public CheapestSection getSeventeenthGroup() {
        return seventeenthGroup;
    }

    public CheapestSection getEighteenthGroup() {
        return eighteenthGroup;
    }

    public CheapestSection getNineteenthGroup() {
        return nineteenthGroup;
    }

    /**
     * The twentieth group is section9, the last key in text order.
     */
    public CheapestSection getTwentiethGroup() {
        return twentiethGroup;
    }
}
