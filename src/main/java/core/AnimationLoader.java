package core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.renvevan.FbApplication;

import java.util.List;

/**
 * Builds frame animations from the app's bundled frame images.
 */
public class AnimationLoader {

    /**
     * The confetti animation, frameDurationMs a frame; null when its frames are not available.
     */
    public static AnimationDrawable loadAnimation(Context context, int frameDurationMs) {
        List<Bitmap> frames = FbApplication.getDataController().getAllBitmaps();
        if (frames == null || frames.isEmpty()) {
            return null;
        }
        AnimationDrawable animation = new AnimationDrawable();
        for (Bitmap frame : frames) {
            if (frame != null) {
                animation.addFrame(new BitmapDrawable(context.getResources(), frame), frameDurationMs);
            }
        }
        return animation.getNumberOfFrames() == 0 ? null : animation;
    }
}
