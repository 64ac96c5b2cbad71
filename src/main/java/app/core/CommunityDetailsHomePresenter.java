package app.core;
// PROBE (generated, to be replaced)
public class CommunityDetailsHomePresenter {
    public CommunityDetailsHomePresenter(Object... a) {}
    public static final class R_CommunityDetailsHomePresenter__favoriteEvolution {}
    public R_CommunityDetailsHomePresenter__favoriteEvolution favoriteEvolution(Object... a) { return null; }
    public static final class R_CommunityDetailsHomePresenter__attachView {}
    public R_CommunityDetailsHomePresenter__attachView attachView(Object... a) { return null; }
    public static final class R_CommunityDetailsHomePresenter__loadCommunity {}
    public R_CommunityDetailsHomePresenter__loadCommunity loadCommunity(Object... a) { return null; }
    public static final class R_CommunityDetailsHomePresenter__unregisterScreen {}
    public R_CommunityDetailsHomePresenter__unregisterScreen unregisterScreen(Object... a) { return null; }
}
