package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The frame a Nimbus ad is rendered into. destroy empties it and takes it out of its parent.
 */
public class ViewContainer extends FrameLayout {

    public ViewContainer(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
