package core;

import com.google.gson.annotations.SerializedName;

import app.core.DataWrapper3;

/**
 * The cheapest players by rating: twenty sections, one per rating, each with its header and
 * players. The groups are named in the order of their section keys as text (section1, section10,
 * section11, ... section19, section2, section20, section3, ... section9).
 */
public class CheapestByRatingData {

    @SerializedName("section1")
    private DataWrapper3 firstGroup;
    @SerializedName("section10")
    private DataWrapper3 secondGroup;
    @SerializedName("section11")
    private DataWrapper3 thirdGroup;
    @SerializedName("section12")
    private DataWrapper3 fourthGroup;
    @SerializedName("section13")
    private DataWrapper3 fifthGroup;
    @SerializedName("section14")
    private DataWrapper3 sixthGroup;
    @SerializedName("section15")
    private DataWrapper3 seventhGroup;
    @SerializedName("section16")
    private DataWrapper3 eighthGroup;
    @SerializedName("section17")
    private DataWrapper3 ninthGroup;
    @SerializedName("section18")
    private DataWrapper3 tenthGroup;
    @SerializedName("section19")
    private DataWrapper3 eleventhGroup;
    @SerializedName("section2")
    private DataWrapper3 twelfthGroup;
    @SerializedName("section20")
    private DataWrapper3 thirteenthGroup;
    @SerializedName("section3")
    private DataWrapper3 fourteenthGroup;
    @SerializedName("section4")
    private DataWrapper3 fifteenthGroup;
    @SerializedName("section5")
    private DataWrapper3 sixteenthGroup;
    @SerializedName("section6")
    private DataWrapper3 seventeenthGroup;
    @SerializedName("section7")
    private DataWrapper3 eighteenthGroup;
    @SerializedName("section8")
    private DataWrapper3 nineteenthGroup;
    @SerializedName("section9")
    private DataWrapper3 twentiethGroup;

    public DataWrapper3 getFirstGroup() {
        return firstGroup;
    }

    public DataWrapper3 getSecondGroup() {
        return secondGroup;
    }

    public DataWrapper3 getThirdGroup() {
        return thirdGroup;
    }

    public DataWrapper3 getFourthGroup() {
        return fourthGroup;
    }

    public DataWrapper3 getFifthGroup() {
        return fifthGroup;
    }

    public DataWrapper3 getSixthGroup() {
        return sixthGroup;
    }

    public DataWrapper3 getSeventhGroup() {
        return seventhGroup;
    }

    public DataWrapper3 getEighthGroup() {
        return eighthGroup;
    }

    public DataWrapper3 getNinthGroup() {
        return ninthGroup;
    }

    public DataWrapper3 getTenthGroup() {
        return tenthGroup;
    }

    public DataWrapper3 getEleventhGroup() {
        return eleventhGroup;
    }

    public DataWrapper3 getTwelfthGroup() {
        return twelfthGroup;
    }

    public DataWrapper3 getThirteenthGroup() {
        return thirteenthGroup;
    }

    public DataWrapper3 getFourteenthGroup() {
        return fourteenthGroup;
    }

    public DataWrapper3 getFifteenthGroup() {
        return fifteenthGroup;
    }

    public DataWrapper3 getSixteenthGroup() {
        return sixteenthGroup;
    }

    public DataWrapper3 getSeventeenthGroup() {
        return seventeenthGroup;
    }

    public DataWrapper3 getEighteenthGroup() {
        return eighteenthGroup;
    }

    public DataWrapper3 getNineteenthGroup() {
        return nineteenthGroup;
    }

    public DataWrapper3 getTwentiethGroup() {
        return twentiethGroup;
    }
}
