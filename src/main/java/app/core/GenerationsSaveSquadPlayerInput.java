/*
 * Gson-mapped bean of one squad player's save fields, each of which may be null; Lombok @Data
 * generates accessors, equality and toString for all of them.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import lombok.Data;

@Data
public class GenerationsSaveSquadPlayerInput {
    @SerializedName("loyalty")
    @Expose
    @Nullable
    private Boolean loyalty;
    /**
     * The JSON key manager_chem differs from the Java field name, so renaming the field leaves the
     * JSON unchanged, while editing the annotation changes the key.
     */
    @SerializedName("manager_chem")
    @Expose
    @Nullable
    private Integer managerChemistry;
    @SerializedName("id")
    @Expose
    @Nullable
    private String id;
    @SerializedName("cardPosition")
    @Expose
    @Nullable
    String cardPosition;
    @SerializedName("chemistry")
    @Expose
    @Nullable
    private Integer chemistry;
    @SerializedName("csi")
    @Expose
    @Nullable
    private String csi;
    @SerializedName("unt")
    @Expose
    @Nullable
    private Integer unt;
    @SerializedName("year")
    @Expose
    @Nullable
    private String year;
    @SerializedName("base_year")
    @Expose
    @Nullable
    private String baseYear;
    @SerializedName("custom")
    @Expose
    @Nullable
    private PlayerStats custom;
}
