package app.core;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Base of the info panels (error, warning) that a screen puts into one of its containers.
 */
public abstract class InfoPanelView {

    protected final Context context;
    protected final ViewGroup layoutContainer;

    protected InfoPanelView(Context context, ViewGroup layoutContainer) {
        this.context = context;
        this.layoutContainer = layoutContainer;
    }
}
