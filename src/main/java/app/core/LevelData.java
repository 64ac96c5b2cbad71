/*
 * Gson model holding one level number from the exposed "level" key, which stays null when absent.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LevelData {
    @SerializedName("level")
    @Expose
    private Integer level;

    public Integer getLevel() {
        return level;
    }
}
