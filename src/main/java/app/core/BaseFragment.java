/*
 * Base screen fragment that keeps a visible-to-user flag and spreads pause and resume through its
 * child fragments and to one other top-level BaseFragment in the same manager. On start it pauses
 * the other top-level screen and resumes itself; on destroy it resumes that screen, removes its
 * app bar and scroll listeners, and unregisters from the ad manager and AppServices. An optional
 * presenter, reached through getTracker, is told about navigation and receives app bar and scroll
 * state changes. Subclasses wire these through setupAppBarListener and setupRecyclerScroll, where
 * scrolling shows or hides a view with a 200 ms slide.
 */
package app.core;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public abstract class BaseFragment extends Fragment implements AppBarExpander {

    /**
     * Name reported by getScreenName when set; null means the page name is reported.
     */
    private String screenTag = null;
    /**
     * Layout whose offset listener is currently attached; setupAppBarListener compares it by
     * hashCode so the same layout is not given a second listener.
     */
    private AppBarLayout appBar = null;
    private View rootView;
    /**
     * Set by the first setupRecyclerScroll call; while it is non-null, later calls return without
     * binding.
     */
    private RecyclerView recyclerView = null;
    private AppBarOffsetListener offsetListener;
    private ScrollDirectionListener scrollListener;

    /**
     * Guards pauseFragment and resumeFragment so each acts only on a change of state, making
     * repeated calls no-ops.
     */
    private boolean visibleToUser = false;
    private boolean loaded = false;

    /**
     * Animates a value from 0 to offset over 200 ms; each frame sets the height to the value and
     * translationY to value minus offset. With offset 44, at value 22 the view is 22 px high and
     * shifted up 22, ending at full height and no shift.
     */
    private void slideIn(final View view, final int offset) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, offset);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                view.setTranslationY((Float) updatedAnimation.getAnimatedValue() - offset);
                ViewUtils3.setHeight(view, Math.round(((Float) updatedAnimation.getAnimatedValue())));
            }
        });
        animator.start();
    }

    /**
     * Reverse of slideIn: the value runs from offset to 0, so the view shrinks to height 0 while
     * moving up to translationY of minus offset.
     */
    private void slideOut(final View view, final int offset) {
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                view.setTranslationY((Float) updatedAnimation.getAnimatedValue() - offset);
                ViewUtils3.setHeight(view, Math.round(((Float) updatedAnimation.getAnimatedValue())));
            }
        });
        animator.start();
    }


    /**
     * Nested fragments skip this. Scans the parent manager's list from its end and pauses the
     * first other added, top-level BaseFragment it meets, then stops, so at most one other screen
     * is paused.
     */
    private void pauseOtherFragments() {
        if (getParentFragment() != null) {
            return;
        }

        List<Fragment> fragments = getParentFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != this && fragment instanceof BaseFragment && fragment.isAdded() && fragment.getParentFragment() == null) {
                ((BaseFragment) fragment).pauseFragment();
                break;
            }
        }
    }

    /**
     * Mirror of pauseOtherFragments, run when this screen is destroyed, so the latest other
     * top-level BaseFragment becomes visible again.
     */
    private void resumeOtherFragments() {

        if (getParentFragment() != null) {
            return;
        }

        List<Fragment> fragments = getParentFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != this && fragment instanceof BaseFragment && fragment.isAdded() && fragment.getParentFragment() == null) {
                ((BaseFragment) fragment).resumeFragment();
                break;
            }
        }

    }

    public void onVisible() {

    }

    /**
     * Sets the top bar title only when a GlobalActivity instance exists; otherwise the message is
     * dropped.
     */
    protected void showMessage2(String message) {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopBarTitle(message);
        }
    }

    /**
     * Hides the message view if given, fixes the second view's height at 44 dp, and sets the top
     * bar title to the page name when a GlobalActivity instance exists.
     */
    public void showEmptyState(TextView msgTextView, View loadingView) {
        if (msgTextView != null) {
            msgTextView.setVisibility(View.GONE);
        }
        ViewUtils3.setHeightDp(loadingView, 44);
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopBarTitle(getPageName());
        }
    }

    public void setupToolbar(TextView titleView, View toolbarSpace) {
        showEmptyState(titleView, toolbarSpace);
    }

    @Override
    public void expandAppBar() {
        if (appBar != null) {
            appBar.setExpanded(true);
        }
    }

    /**
     * Only acts while visible: clears the flag, calls stopTracking, then pauses each BaseFragment
     * child recursively; other child fragments are left alone.
     */
    public void pauseFragment() {
        if (visibleToUser) {
            visibleToUser = false;
            stopTracking();
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).pauseFragment();
                }
            }
        }

    }

    /**
     * Also requires isAdded, so a fragment that is not attached stays paused. Children are resumed
     * recursively after stopTracking's counterpart startTracking runs.
     */
    public void resumeFragment() {
        if (!visibleToUser && isAdded()) {
            visibleToUser = true;
            startTracking();
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).resumeFragment();
                }
            }
        }
    }

    /**
     * Subclasses override this to give a title; null makes getTitle fall back to the page name.
     */
    public String getTitle2() {
        return null;
    }

    public void setScreenName(String screenName) {
        screenTag = screenName;
    }

    // The name sent with ScreenEvent; screens without their own name report their page name.
    public String getScreenName() {
        return screenTag != null ? screenTag : getPageName();
    }

    public String getTitle() {
        // getTitle2 is called twice, so an override should return the same value on both calls.
        return getTitle2() != null ? getTitle2() : getPageName();
    }

    public String getScreenTitle() {
        return getTitle();
    }

    /**
     * Returns true when the screen consumed the back press; the base consumes nothing.
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean handleBackPressed() {
        return onBackPressed();
    }

    public boolean isDetailScreen() {
        return false;
    }

    /**
     * Follows isDetailScreen, so detail screens get a back button unless they override this.
     */
    public boolean shouldShowBackButton() {
        return isDetailScreen();
    }

    // Screens repaint their own views here when the theme changes.
    public void applyTheme() {
    }

    public abstract String getPageName();

    public ScrollDirectionListener getScrollListener() {
        return scrollListener;
    }


    /**
     * The base supplies no view; subclasses with content override this and inflate their own.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    /**
     * Order matters: the tracker is told this class leaves the stack, app bar and scroll listeners
     * are removed only when both the view and listener are present, then the other top-level
     * screen is resumed and the ad manager and AppServices drop this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getTracker() != null) {
            getTracker().navigateToClearTop(getClass());
        }
        if (appBar != null && offsetListener != null) {
            appBar.removeOnOffsetChangedListener(offsetListener);
            offsetListener = null;
            if (getTracker() != null) {
                getTracker().setContent(null);
            }
        }
        if (recyclerView != null && scrollListener != null) {
            // rootView is cleared here so scroll callbacks that still arrive skip the slide
            // animation.
            rootView = null;
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        loaded = false;
        resumeOtherFragments();
        GamAdManager.getInstance().onFragmentStopped(this);
        AppServices.unregister(this);
    }

    /**
     * Pauses the other top-level screen before resuming this one, so the previous screen stops
     * tracking before this one starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        pauseOtherFragments();
        resumeFragment();
    }

    public abstract boolean isTrackingEnabled();

    public void onQueryChanged(String query) {

    }

    /**
     * Pairs with navigateToClearTop in onDestroy; both are skipped when no presenter is returned.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getTracker() != null) {
            getTracker().navigateTo(getClass());
        }
    }

    /**
     * Default is an empty array; subclasses return their own margins.
     */
    public int[] getMargins() {
        return new int[]{};
    }

    protected void setupAppBar(AppBarLayout layout, BaseScreen screen) {
        // Uses an offset of 5 for the app bar state listener.
        setupAppBarListener(layout, screen, 5);
    }

    /**
     * Same layout (by hashCode) leaves things as they are. A different layout has the old listener
     * removed before the new one is attached, and the presenter is given this fragment as content.
     */
    protected void setupAppBarListener(AppBarLayout layout, BaseScreen screen, int offset) {
        if (appBar != null && layout != null && appBar.hashCode() == layout.hashCode()) {
            // Already added
        } else {
            if (appBar != null && layout != null && appBar.hashCode() != layout.hashCode()) {
                appBar.removeOnOffsetChangedListener(offsetListener);
            }
            appBar = layout;
            offsetListener = new AppBarOffsetListener(offset) {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    // Collapsing calls showProgress; expanding or starting to expand calls
                    // setMenuVisible; other states are ignored.
                    switch (state) {
                        case COLLAPSED:
                            screen.showProgress();
                            break;
                        case EXPANDED:
                        case STARTED_TO_EXPAND:
                            screen.setMenuVisible();
                            break;
                    }
                }
            };
            appBar.addOnOffsetChangedListener(offsetListener);
            if (getTracker() != null) {
                getTracker().setContent(this);
            }
        }
    }

    /**
     * Only the first call binds; later calls return early even with a different list or view.
     * Scrolling up slides the view in and shows the menu, scrolling down slides it out and calls
     * showProgress.
     */
    protected void setupRecyclerScroll(RecyclerView recyclerView, View rootView, BaseScreen screen, int offset) {
        if (this.recyclerView != null) {
            return;
        }
        this.recyclerView = recyclerView;
        this.rootView = rootView;

        scrollListener = new ScrollDirectionListener() {
            @Override
            public void onScrolledUp() {
                // Checked on every event because onDestroy clears rootView while the listener may
                // still fire.
                if (BaseFragment.this.rootView != null) {
                    slideIn(BaseFragment.this.rootView, offset);
                }
                if (screen != null) {
                    screen.setMenuVisible();
                }
            }

            @Override
            public void onScrolledDown() {
                if (BaseFragment.this.rootView != null) {
                    slideOut(BaseFragment.this.rootView, offset);
                }
                if (screen != null) {
                    screen.showProgress();
                }
            }
        };
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * True only when GlobalActivity's current fragment passes ViewUtils3.isSameName against this
     * class name and has the same hashCode; false when there is no activity or no current
     * fragment.
     */
    protected boolean isTopFragment() {
        if (GlobalActivity.getInstance() != null && GlobalActivity.getInstance().getCurrentFragment() != null) {
            long hash = GlobalActivity.getInstance().getCurrentFragment().hashCode();
            long myHash = hashCode();
            return ViewUtils3.isSameName(GlobalActivity.getInstance().getCurrentFragment().getClass().getName(), this.getClass().getName()) && hash == myHash;
        } else {
            return false;
        }
    }

    // Many screens name their presenter getPresenter(); the base reaches it under either name.
    public BaseScreen getTracker() {
        return getPresenter();
    }

    /**
     * Default is null, so every tracker call in this class is skipped unless a subclass returns a
     * presenter.
     */
    public BaseScreen getPresenter() {
        return null;
    }

    /**
     * Run from pauseFragment; reports this fragment to the shared ad manager through
     * onFragmentResumed.
     */
    protected void stopTracking() {
        GamAdManager.getInstance().onFragmentResumed(this);
    }

    /**
     * Run from resumeFragment; reports this fragment to the shared ad manager through
     * onFragmentStarted.
     */
    protected void startTracking() {
        GamAdManager.getInstance().onFragmentStarted(this);
    }
}
