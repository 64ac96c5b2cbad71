package app.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Parsed with Gson; any field missing from the JSON stays null.
 */
@Getter
@EqualsAndHashCode
@ToString
public class AndroidBuilderResponse {

    @ApiField
    @SerializedName("enableHeroChemistry")
    @Nullable
    private Boolean enableHeroChemistry;

    @ApiField
    @SerializedName("heroChemistryClub")
    @Nullable
    private String heroChemistryClub;

    @ApiField
    @SerializedName("heroChemistryRareType")
    @Nullable
    private String heroChemistryRareType;

    /**
     * The JSON key heroChemRts differs from the field name, so the field can be renamed but the
     * key must match the server's.
     */
    @ApiField
    @SerializedName("heroChemRts")
    @Nullable
    private int[] heroChemistryRareTypeList;

    /**
     * Each fut key gets its own optional block; fut25 and later share one type.
     */
    @ApiField
    @SerializedName("fut23")
    @Nullable
    private Fut23Response androidBuilderFut23Response;

    @ApiField
    @SerializedName("fut24")
    @Nullable
    private Fut24Response androidBuilderFut24Response;

    @ApiField
    @SerializedName("fut25")
    @Nullable
    private FutBuilderResponse androidBuilderFut25Response;

    @ApiField
    @SerializedName("fut26")
    @Nullable
    private FutBuilderResponse androidBuilderFut26Response;

    @ApiField
    @SerializedName("fut27")
    @Nullable
    private FutBuilderResponse androidBuilderFut27Response;

}
