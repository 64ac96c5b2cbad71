// Stand-in for the ad SDK under tv.melsadex (not served by any registry here): how an ad's image
// is scaled into its view, mapped to ImageView's scale types by AdScaleKt.
package tv.melsadex.sdk.renderer;

public enum AdScale {
    CENTER_CROP,
    CENTER_INSIDE
}
