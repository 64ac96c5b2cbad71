package app.core;
// PROBE (generated, to be replaced)
public class CommunityDetailHeaderData {
    public CommunityDetailHeaderData(Object... a) {}
    public static final class R_CommunityDetailHeaderData__getSupporters {}
    public R_CommunityDetailHeaderData__getSupporters getSupporters(Object... a) { return null; }
    public static final class R_CommunityDetailHeaderData__getRank {}
    public R_CommunityDetailHeaderData__getRank getRank(Object... a) { return null; }
    public static final class R_CommunityDetailHeaderData__getTotsToken {}
    public R_CommunityDetailHeaderData__getTotsToken getTotsToken(Object... a) { return null; }
    public static final class R_CommunityDetailHeaderData__isFollowing {}
    public R_CommunityDetailHeaderData__isFollowing isFollowing(Object... a) { return null; }
    public static final class R_CommunityDetailHeaderData__getId {}
    public R_CommunityDetailHeaderData__getId getId(Object... a) { return null; }
    public static final class R_CommunityDetailHeaderData__getFollowers {}
    public R_CommunityDetailHeaderData__getFollowers getFollowers(Object... a) { return null; }
    public static final class R_CommunityDetailHeaderData__getMainImage {}
    public R_CommunityDetailHeaderData__getMainImage getMainImage(Object... a) { return null; }
    public static final class R_CommunityDetailHeaderData__getClubImage {}
    public R_CommunityDetailHeaderData__getClubImage getClubImage(Object... a) { return null; }
    public static final class R_CommunityDetailHeaderData__getLeagueImage {}
    public R_CommunityDetailHeaderData__getLeagueImage getLeagueImage(Object... a) { return null; }
    public static final class R_CommunityDetailHeaderData__getMatches {}
    public R_CommunityDetailHeaderData__getMatches getMatches(Object... a) { return null; }
    public static final class R_CommunityDetailHeaderData__setExpanded {}
    public R_CommunityDetailHeaderData__setExpanded setExpanded(Object... a) { return null; }
}
