/*
 * Static helper that builds a DefaultRenderer from the given context, track selector and load
 * control.
 */
package app.core;

import android.content.Context;

public abstract class RendererFactory {
    static Renderer createRenderer(Context context, TrackSelector trackSelector, LoadControl loadControl, TimeSource timeSource) {
        return new DefaultRenderer(context, trackSelector, loadControl);
    }
}
