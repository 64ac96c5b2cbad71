package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The position a player card was used at: its short name ("ST"), the role variant played there
 * and the role's level ("plus" or "plusPlus"; null for none).
 */
public class PositionInfo {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("variant")
    @Expose
    private String variant;

    @SerializedName("modifier")
    @Expose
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
