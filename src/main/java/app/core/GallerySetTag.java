package app.core;
// PROBE (generated, to be replaced)
public class GallerySetTag {
    public GallerySetTag(Object... a) {}
    public static final class R_GallerySetTag__getSlug {}
    public R_GallerySetTag__getSlug getSlug(Object... a) { return null; }
    public static final class R_GallerySetTag__getLabel {}
    public R_GallerySetTag__getLabel getLabel(Object... a) { return null; }
    public static final class R_GallerySetTag__getName {}
    public R_GallerySetTag__getName getName(Object... a) { return null; }
    public static final class R_GallerySetTag__getDescription {}
    public R_GallerySetTag__getDescription getDescription(Object... a) { return null; }
    public static final class R_GallerySetTag__getTiers {}
    public R_GallerySetTag__getTiers getTiers(Object... a) { return null; }
}
