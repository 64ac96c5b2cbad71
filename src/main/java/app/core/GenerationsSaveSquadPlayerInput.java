package app.core;

import androidx.annotation.Nullable;

import lombok.Data;

/**
 * Lombok generates accessors, equals and hashCode. Every field may be null, including the
 * package-private cardPosition, which still gets accessors.
 */
@Data
public class GenerationsSaveSquadPlayerInput {
    @JsonKey("loyalty")
    @ApiField
    @Nullable
    private Boolean loyalty;
    @JsonKey("manager_chem")
    @ApiField
    @Nullable
    private Integer managerChemistry;
    @JsonKey("id")
    @ApiField
    @Nullable
    private String id;
    @JsonKey("cardPosition")
    @ApiField
    @Nullable
    String cardPosition;
    @JsonKey("chemistry")
    @ApiField
    @Nullable
    private Integer chemistry;
    @JsonKey("csi")
    @ApiField
    @Nullable
    private String csi;
    @JsonKey("unt")
    @ApiField
    @Nullable
    private Integer unt;
    @JsonKey("year")
    @ApiField
    @Nullable
    private String year;
    @JsonKey("base_year")
    @ApiField
    @Nullable
    private String baseYear;
    @JsonKey("custom")
    @ApiField
    @Nullable
    private PlayerStats custom;
}
