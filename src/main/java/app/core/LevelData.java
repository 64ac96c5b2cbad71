package app.core;

/**
 * The level is boxed, so it is null when the JSON has no level.
 */
public class LevelData {
    @JsonName("level")
    @ApiField
    private Integer level;

    public Integer getLevel() {
        return level;
    }
}
