package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One card made in the card creator, as the current card and the history keep it (stored as
 * JSON in the preferences): the player it started from, the player as displayed with the user's
 * edits, the custom stat titles, colours, chem style and image placement, and which card parts
 * are hidden. The custom image is a file in the app's card_creator folder.
 */
@Getter
@AllArgsConstructor
public class CardCreatorEntry {

    private String id;
    private SearchPlayer originalPlayer;
    private SearchPlayer displayedPlayer;
    private String customPacTitle;
    private String customShoTitle;
    private String customPasTitle;
    private String customDriTitle;
    private String customDefTitle;
    private String customPhyTitle;
    private ChemStyle styleData;
    private String customTextColor;
    private String customBackgroundColor;
    private String customBorderColor;
    private boolean hasFilterIcon;
    private float imageXShift;
    private float imageYShift;
    private float imageScale;
    private boolean hideClub;
    private boolean hideLeague;
    private boolean hideNation;
    private boolean hideAllCLN;
    private boolean hideStrongFoot;
    private boolean hideWeakFoot;
    private boolean hideSkills;
    private boolean hideAllRating;
    private String customImagePath;

    public void setCustomImagePath(String customImagePath) {
        this.customImagePath = customImagePath;
    }

    public SearchPlayer getPlayer() {
        return displayedPlayer;
    }

    public boolean hasFilterIcon() {
        return hasFilterIcon;
    }

    public String getPacTitle() {
        return customPacTitle;
    }

    public String getShoTitle() {
        return customShoTitle;
    }

    public String getPasTitle() {
        return customPasTitle;
    }

    public String getDriTitle() {
        return customDriTitle;
    }

    public String getDefTitle() {
        return customDefTitle;
    }

    public String getPhyTitle() {
        return customPhyTitle;
    }

    public String getTextColor() {
        return customTextColor;
    }

    public String getBackgroundColor() {
        return customBackgroundColor;
    }

    public String getBorderColor() {
        return customBorderColor;
    }

    /**
     * The file name of the custom image, or null when the card has none.
     */
    public String getImageFileName() {
        return customImagePath;
    }

    public String getImageKey() {
        return customImagePath;
    }

    public String getImageName() {
        return customImagePath;
    }

    /**
     * The chem style the card is drawn with.
     */
    public String getCardName() {
        return styleData != null ? styleData.getName() : null;
    }

    /**
     * The displayed player's name, which the history search matches.
     */
    public String getSearchText() {
        if (displayedPlayer == null) return null;
        return displayedPlayer.getCommonName() != null ? displayedPlayer.getCommonName() : displayedPlayer.getPlayerName();
    }

    public boolean getHideClub() {
        return hideClub;
    }

    public boolean getHideLeague() {
        return hideLeague;
    }

    public boolean getHideNation() {
        return hideNation;
    }

    public boolean getHideAllCLN() {
        return hideAllCLN;
    }

    public boolean getHideStrongFoot() {
        return hideStrongFoot;
    }

    public boolean getHideWeakFoot() {
        return hideWeakFoot;
    }

    public boolean getHideSkills() {
        return hideSkills;
    }

    public boolean getHideAllRating() {
        return hideAllRating;
    }

    public void setImageFileName(String imageFileName) {
        this.customImagePath = imageFileName;
    }

    public boolean isHideClub() {
        return hideClub;
    }

    public boolean isHideLeague() {
        return hideLeague;
    }

    public boolean isHideNation() {
        return hideNation;
    }

    public boolean isHideAllCLN() {
        return hideAllCLN;
    }

    public boolean isHideStrongFoot() {
        return hideStrongFoot;
    }

    public boolean isHideWeakFoot() {
        return hideWeakFoot;
    }

    public boolean isHideSkills() {
        return hideSkills;
    }

    public boolean isHideAllRating() {
        return hideAllRating;
    }
}
