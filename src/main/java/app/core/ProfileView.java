package app.core;

public interface ProfileView {

    void refreshProfile();
    void showImportStatus(Object p0);
    void showImportStatus(DataWrapper p0);
    void showPlatformInfo(ConfigResponse p0);
    void showEaConnection(ResultResponse p0);
}
