package app.core;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Base of the ViewPager2 tab adapters whose pages are child fragments of a screen.
 */
public abstract class FragmentTabsAdapter extends FragmentStateAdapter {

    public FragmentTabsAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }
}
