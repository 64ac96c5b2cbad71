package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A stat category an evolution raises, as the evolution list's stats show it: its key, name
 * and value.
 */
@Getter
public class EvolutionCategory {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("value")
    @Expose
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
