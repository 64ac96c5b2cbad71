/*
 * Holds a JSON response that Gson reads. Each field is bound under the key named in its
 * @SerializedName; @Expose marks it for Gson setups that honor that annotation. Every field is
 * nullable, so a key missing from the payload leaves its field null. Lombok supplies the getters,
 * equality and toString.
 */
package app.core;

import com.google.gson.annotations.Expose;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class AndroidBuilderResponse {

    @Expose
    @SerializedName("enableHeroChemistry")
    @Nullable
    private Boolean enableHeroChemistry;

    @Expose
    @SerializedName("heroChemistryClub")
    @Nullable
    private String heroChemistryClub;

    @Expose
    @SerializedName("heroChemistryRareType")
    @Nullable
    private String heroChemistryRareType;

    /**
     * The JSON key heroChemRts differs from the field name, so parsing depends on the annotation
     * and not on the field name.
     */
    @Expose
    @SerializedName("heroChemRts")
    @Nullable
    private int[] heroChemistryRareTypeList;

    @Expose
    @SerializedName("fut23")
    @Nullable
    private Fut23Response androidBuilderFut23Response;

    @Expose
    @SerializedName("fut24")
    @Nullable
    private Fut24Response androidBuilderFut24Response;

    /**
     * The keys fut25, fut26 and fut27 share one response type, while fut23 and fut24 each have
     * their own type.
     */
    @Expose
    @SerializedName("fut25")
    @Nullable
    private FutBuilderResponse androidBuilderFut25Response;

    @Expose
    @SerializedName("fut26")
    @Nullable
    private FutBuilderResponse androidBuilderFut26Response;

    @Expose
    @SerializedName("fut27")
    @Nullable
    private FutBuilderResponse androidBuilderFut27Response;

}
