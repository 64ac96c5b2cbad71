package app.core;
// PROBE (generated, to be replaced)
public class CommunityRepository {
    public CommunityRepository(Object... a) {}
    public static final class R_CommunityRepository__getPlayers {}
    public R_CommunityRepository__getPlayers getPlayers(Object... a) { return null; }
    public static final class R_CommunityRepository__getCommunityEvolutions {}
    public R_CommunityRepository__getCommunityEvolutions getCommunityEvolutions(Object... a) { return null; }
    public static final class R_CommunityRepository__fetchPublic {}
    public R_CommunityRepository__fetchPublic fetchPublic(Object... a) { return null; }
}
