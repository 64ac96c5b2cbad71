/*
 * Callback contract for page position changes and selection, plus child fragment access.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

public interface FragmentHost {
    void onPageChanged(int position);

    void onPageSelected(int position);

    FragmentManager getChildFragmentManager();
}
