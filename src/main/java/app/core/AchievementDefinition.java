package app.core;

/**
 * Only id, title and icon image have getters; the plain icon string has none.
 */
public class AchievementDefinition {

    @jpb("achievementDefinitionId")
    @r24
    private String achievementDefinitionId;

    @jpb("title")
    @r24
    private String title;

    @jpb("icon")
    @r24
    private String icon;

    @jpb("iconImage")
    @r24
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
