package app.core;

/**
 * The position a player card was used at: its short name ("ST"), the role variant played there
 * and the role's level ("plus" or "plusPlus"; null for none).
 */
public class PositionInfo {

    @JsonKey("name")
    @ApiField
    private String name;

    @JsonKey("variant")
    @ApiField
    private String variant;

    @JsonKey("modifier")
    @ApiField
    private String modifier;

    public String getName() {
        return name;
    }

    public String getVariant() {
        return variant;
    }

    public String getModifier() {
        return modifier;
    }
}
