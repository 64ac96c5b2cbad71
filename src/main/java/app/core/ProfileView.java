package app.core;

/**
 * The profile screen, as EaConnectPresenter fills it: the user's profile, the club import state
 * and the imported club.
 */
public interface ProfileView {

    void updateAvatar();

    void showProfileData(ResultResponse resultResponse);

    void showImportStatus(DataWrapper importStatus);

    void showEaClub(ConfigResponse model);

    /** The avatar or the signed-in user changed. */
    default void refreshProfile() {
        updateAvatar();
    }

    default void showPlatformInfo(ConfigResponse model) {
        showEaClub(model);
    }

    default void showEaConnection(ResultResponse response) {
        showProfileData(response);
    }
}
