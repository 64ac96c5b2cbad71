package app.core;

import androidx.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Every field is nullable, so any of them may be missing from the payload.
 */
@AllArgsConstructor
@Getter
public class PlayerData {

    @ApiField
    @JsonKey("man_level")
    @Nullable
    private String manLevel;
    @ApiField
    @JsonKey("country_id")
    @Nullable
    private String countryId;
    /**
     * The field is named playerId but is read from the JSON key "id".
     */
    @ApiField
    @JsonKey("id")
    @Nullable
    private String playerId;
    @ApiField
    @JsonKey("first_name")
    @Nullable
    private String firstName;
    @ApiField
    @JsonKey("last_name")
    @Nullable
    private String lastName;
    @ApiField
    @JsonKey("league")
    @Nullable
    private String league;
    @ApiField
    @JsonKey("cardUrl")
    @Nullable
    private String cardUrl;
    /**
     * The key must match the payload exactly, even though it differs from the field's naming
     * style.
     */
    @ApiField
    @JsonKey("getItemRarityId")
    @Nullable
    private String itemRarityId;
}
