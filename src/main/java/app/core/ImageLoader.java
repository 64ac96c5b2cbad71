package app.core;
// PROBE (generated, to be replaced)
public class ImageLoader {
    public ImageLoader(Object... a) {}
    public static final class R_ImageLoader__buildUrl {}
    public static R_ImageLoader__buildUrl buildUrl(Object... a) { return null; }
    public static final class R_ImageLoader__getSizedImageUrl {}
    public static R_ImageLoader__getSizedImageUrl getSizedImageUrl(Object... a) { return null; }
    public static final class R_ImageLoader__getLevelBitmap {}
    public static R_ImageLoader__getLevelBitmap getLevelBitmap(Object... a) { return null; }
    public static final class R_ImageLoader__getBitmap {}
    public static R_ImageLoader__getBitmap getBitmap(Object... a) { return null; }
    public static final class R_ImageLoader__getLevelBackground {}
    public static R_ImageLoader__getLevelBackground getLevelBackground(Object... a) { return null; }
    public static final class R_ImageLoader__getLevelName {}
    public static R_ImageLoader__getLevelName getLevelName(Object... a) { return null; }
    public static final class R_ImageLoader__getLevelBadge {}
    public static R_ImageLoader__getLevelBadge getLevelBadge(Object... a) { return null; }
    public static final class R_ImageLoader__getLevelXp {}
    public static R_ImageLoader__getLevelXp getLevelXp(Object... a) { return null; }
    public static final class R_ImageLoader__load {}
    public static R_ImageLoader__load load(Object... a) { return null; }
    public static final class R_ImageLoader__loadInto {}
    public static R_ImageLoader__loadInto loadInto(Object... a) { return null; }
    public static final class R_ImageLoader__getImageUrl {}
    public static R_ImageLoader__getImageUrl getImageUrl(Object... a) { return null; }
}
