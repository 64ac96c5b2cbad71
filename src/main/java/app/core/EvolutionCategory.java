package app.core;

import lombok.Getter;

/**
 * A stat category an evolution raises, as the evolution list's stats show it: its key, name
 * and value.
 */
@Getter
public class EvolutionCategory {

    @JsonName("key")
    @ApiField
    private String key;

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("value")
    @ApiField
    private String value;

    public EvolutionCategory() {
    }

    /**
     * A category tab: its key (null for "all"), how many evolutions it holds, and its name.
     */
    public EvolutionCategory(String key, int count, String name) {
        this.key = key;
        this.value = String.valueOf(count);
        this.name = name;
    }
}
