package x;

import android.view.View;

import app.core.BaseViewHolder;

/**
 * What a draft chooser's pages show: the holder that binds a page of the given layout.
 */
public interface DraftChooserPagerData {

    BaseViewHolder createHolder(View page, int layout);
}
