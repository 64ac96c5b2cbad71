package common;

import app.core.SolutionClickListener;

/**
 * The listener of the SBC community solutions list, made for the list's presenter.
 */
public class SbcItemFactory extends SolutionClickListener {

    public SbcItemFactory(SbcCommunityPresenter presenter) {
        super();
    }
}
