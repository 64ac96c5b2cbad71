package x;

import app.core.RenvevanUrls;

/**
 * App-wide defaults the screens read: the squad share address and the current game year.
 */
public final class AppDefaults {

    private AppDefaults() {
    }

    /**
     * The web address a shared squad id is appended to, for the given game version.
     */
    public static String getSquadShareBaseUrl(String version) {
        return AppUrls.websiteUrl("/" + (version != null ? version : RenvevanUrls.getVersion()) + "/squad-builder/view/");
    }

    /** The signed-in user's id, null while nobody is signed in. */
    public static String getUserId() {
        app.core.User user = com.renvevan.FbApplication.getDataController().getUser();
        return user == null ? null : user.getId();
    }

    public static String getCurrentYear() {
        return RenvevanUrls.getVersion();
    }

    public static String getYear() {
        return RenvevanUrls.getVersion();
    }

    /** The images' base address of the current version. */
    public static String getImageBaseUrl() {
        return RenvevanUrls.getImagesBaseUrl();
    }

    /** Where the card generator's backgrounds for a small card lie, by name. */
    public static String getSmallCardBackgroundsUrl() {
        return RenvevanUrls.getImagesBaseUrl() + "generator/backgrounds/small/";
    }

    /** Where the card generator's backgrounds for a full card lie, by name. */
    public static String getFullCardBackgroundsUrl() {
        return RenvevanUrls.getImagesBaseUrl() + "generator/backgrounds/full/";
    }

    /** The evolutions icon image address. */
    public static String getIconUrl() {
        return AppUrls.websiteUrl("/design/img/icons/evolutions.png");
    }

    /** A player's image, by its image id, in the current year. */
    public static String getImageUrl(String imageId) {
        return RenvevanUrls.imageForPlayer(RenvevanUrls.getVersion(), imageId);
    }

    /** A pack's image, by the pack's design. */
    public static String getPackImageUrl(String design) {
        return RenvevanUrls.getImagesBaseUrl() + "packs/" + design + ".png";
    }

    /** A Squad Battles rank's image, by its image name. */
    public static String getRankImageUrl(String image) {
        return RenvevanUrls.getImagesBaseUrl() + "squad_battles/" + image + ".png";
    }

    /** The picture shown for a gamer without one of his own. */
    public static String getDefaultAvatarUrl() {
        return RenvevanUrls.getImagesBaseUrl() + "avatars/default.png";
    }
}
