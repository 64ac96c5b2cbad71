/*
 * Gson model for one achievement entry; each exposed field maps to the JSON key of the same name,
 * and only the id, title and icon image have getters, so icon is parsed but cannot be read here.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AchievementDefinition {

    @SerializedName("achievementDefinitionId")
    @Expose
    private String achievementDefinitionId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("iconImage")
    @Expose
    private CardImage2 iconImage;

    public String getAchievementDefinitionId() {
        return achievementDefinitionId;
    }

    public CardImage2 getIconImage() {
        return iconImage;
    }

    public String getTitle() {
        return title;
    }
}
