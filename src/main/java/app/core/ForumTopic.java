package app.core;
// PROBE (generated, to be replaced)
public class ForumTopic {
    public ForumTopic(Object... a) {}
    public static final class R_ForumTopic__getCommentsInfo {}
    public R_ForumTopic__getCommentsInfo getCommentsInfo(Object... a) { return null; }
    public static final class R_ForumTopic__getTitle {}
    public R_ForumTopic__getTitle getTitle(Object... a) { return null; }
    public static final class R_ForumTopic__getAuthor {}
    public R_ForumTopic__getAuthor getAuthor(Object... a) { return null; }
    public static final class R_ForumTopic__getCreatedAt {}
    public R_ForumTopic__getCreatedAt getCreatedAt(Object... a) { return null; }
    public static final class R_ForumTopic__getContent {}
    public R_ForumTopic__getContent getContent(Object... a) { return null; }
    public static final class R_ForumTopic__getId {}
    public R_ForumTopic__getId getId(Object... a) { return null; }
    public static final class R_ForumTopic__getLatestComment {}
    public R_ForumTopic__getLatestComment getLatestComment(Object... a) { return null; }
    public static final class R_ForumTopic__getCommentersCount {}
    public R_ForumTopic__getCommentersCount getCommentersCount(Object... a) { return null; }
    public static final class R_ForumTopic__getMostLiked {}
    public R_ForumTopic__getMostLiked getMostLiked(Object... a) { return null; }
}
