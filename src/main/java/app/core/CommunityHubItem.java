package app.core;
// PROBE (generated, to be replaced)
public class CommunityHubItem {
    public CommunityHubItem(Object... a) {}
    public static final class R_CommunityHubItem__getHubId {}
    public R_CommunityHubItem__getHubId getHubId(Object... a) { return null; }
    public static final class R_CommunityHubItem__getClub {}
    public R_CommunityHubItem__getClub getClub(Object... a) { return null; }
    public static final class R_CommunityHubItem__getLeague {}
    public R_CommunityHubItem__getLeague getLeague(Object... a) { return null; }
    public static final class R_CommunityHubItem__getNation {}
    public R_CommunityHubItem__getNation getNation(Object... a) { return null; }
    public static final class R_CommunityHubItem__getType {}
    public R_CommunityHubItem__getType getType(Object... a) { return null; }
    public static final class R_CommunityHubItem__setSelected {}
    public R_CommunityHubItem__setSelected setSelected(Object... a) { return null; }
}
