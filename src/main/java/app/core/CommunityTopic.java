package app.core;
// PROBE (generated, to be replaced)
public class CommunityTopic {
    public CommunityTopic(Object... a) {}
    public static final class R_CommunityTopic__setId {}
    public R_CommunityTopic__setId setId(Object... a) { return null; }
    public static final class R_CommunityTopic__setTitle {}
    public R_CommunityTopic__setTitle setTitle(Object... a) { return null; }
    public static final class R_CommunityTopic__setBody {}
    public R_CommunityTopic__setBody setBody(Object... a) { return null; }
    public static final class R_CommunityTopic__setReplyCount {}
    public R_CommunityTopic__setReplyCount setReplyCount(Object... a) { return null; }
    public static final class R_CommunityTopic__setViewCount {}
    public R_CommunityTopic__setViewCount setViewCount(Object... a) { return null; }
    public static final class R_CommunityTopic__setAuthor {}
    public R_CommunityTopic__setAuthor setAuthor(Object... a) { return null; }
}
