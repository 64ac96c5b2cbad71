package app.core;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Base of the ViewPager2 pagers whose pages are child fragments of a screen.
 */
public abstract class BaseFragmentStateAdapter extends FragmentStateAdapter {

    public BaseFragmentStateAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }
}
