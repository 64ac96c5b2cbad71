/*
 * Shows a vertically paged feed of stories loaded one calendar day at a time, and auto-advances to
 * the next item when a ten-second countdown runs out. The presenter delivers days through
 * onOlderItemsLoaded and onNewerItemsLoaded. An empty day makes the fragment step one date further
 * and ask again, while a non-empty day is appended or prepended to the adapter list. Scrolling
 * restarts the countdown, records viewed stories per date and, at either end of the list, requests
 * the adjacent day. Window focus and fragment changes pause and resume the countdown, and
 * onDestroyView saves view counts and releases the recycler.
 */
package com.renvevan.mvp.feed;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.FocusListenerConstraintLayout;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.feed.viewholders.AdFeedViewHolder;
import com.renvevan.mvp.feed.viewholders.PromoSquadFeedViewHolder;
import com.renvevan.mvp.feed.viewholders.SbcFeedViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.FeedDateHeader;
import app.core.FeedEndItem;
import app.core.FeedItem;
import app.core.FeedPresenter;
import app.core.FeedStory;
import app.core.FeedView;
import app.core.ItemListAdapter;
import app.core.Logger;
import app.core.PreferencesManager;
import app.core.ViewUtils3;

public class FeedFragment extends BaseFragment implements FeedView {

	@Bind(R.id.layout_main)
	FocusListenerConstraintLayout layoutMain;
	@Bind(R.id.recycler)
	RecyclerView recyclerView;
	@Bind(R.id.progress_bar)
	ProgressBar progressBar;

	/**
	 * Story hash codes seen so far, grouped by story date; a set makes repeated scrolls over one
	 * story count once, and saveViewedStories turns each set into a count.
	 */
	Map<String, Set<Long>> viewedStories = new HashMap<>();

	@Getter
	private FeedPresenter presenter = new FeedPresenter();
	/**
	 * Final and created with the fragment, so its items outlive a destroyed view; onCreateView
	 * requests the initial day only while this list is empty.
	 */
	private final ItemListAdapter adapter = new ItemListAdapter();
	/**
	 * Set once a step forward would no longer be before now; after that, reaching the top of the
	 * list requests no newer days.
	 */
	private boolean reachedNewestDate = false;
	/**
	 * Set once a step back falls before the fixed cutoff date; after that, reaching the bottom
	 * requests no older days.
	 */
	private boolean reachedOldestDate = false;
	/**
	 * True from the moment a day is requested until non-empty items arrive or a bound is hit;
	 * while it is true, the scroll listener starts no further day loads.
	 */
	private boolean dateAvailable = false;

	@Override
	public String getScreenName() {
		return "Feed";
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	@Override
	public BaseScreen getTracker() {
		return presenter;
	}

	@Override
	public String getPageName() {
		return getScreenName();
	}

	@Override
	public boolean isFullScreen() {
		return true;
	}

	@Override
	public String getToolbarTitle() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.screen_feed, container, false);
		ButterKnife.bind(this, view);
		initRecyclerView();
		presenter.attachView(this);
		presenter.loadFavorites();
		// A recreated view over an adapter that still holds items keeps them and skips this
		// request; the first request uses the date given to newInstance, which may be null.
		if (adapter.getItems().isEmpty()) {
			dateAvailable = true;
			presenter.loadPreviousFeed(getInitialDate());
		}
		view.post(() -> {
			if (GlobalActivity.getInstance() != null) {
				GlobalActivity.getInstance().onScreenReady();
			}
		});
		return view;
	}

	@Override
	public void onDestroyView() {
		// Stop the progress bar timer
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		presenter.detachView();
		layoutMain.setOnWindowFocusChangeListener(null);
		layoutMain.removeOnLayoutChangeListener(layoutChangeListener);
		// View counts are saved and the presenter told the feed was left before the recycler and
		// its adapter are released.
		saveViewedStories();
		releaseRecyclerView();
		super.onDestroyView();
	}

	/**
	 * Tears the list down in place: attached ad holders get clearAdView, cached and pooled holders
	 * are dropped, the adapter and both listeners are removed, and the field is nulled, which
	 * notifyLayoutResized and applyFavorites check.
	 */
	private void releaseRecyclerView() {
		if (recyclerView.getParent() instanceof ViewGroup) {
			((ViewGroup) recyclerView.getParent()).removeView(recyclerView);
		}

		// Runs before removeAllViews, while the shown holders are still attached children and can
		// be reached through getChildAt.
		for (int i = 0; i < recyclerView.getChildCount(); i++) {
			View child = recyclerView.getChildAt(i);
			RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
			if (vh instanceof AdFeedViewHolder) {
				((AdFeedViewHolder) vh).clearAdView();
			}
		}
		recyclerView.setItemViewCacheSize(0);
		if (recyclerView.getLayoutManager() != null) {
			recyclerView.getLayoutManager().removeAllViews();
		}
		recyclerView.getRecycledViewPool().clear();
		recyclerView.setAdapter(null);
		recyclerView.removeOnScrollListener(scrollListener16);
		recyclerView.removeOnItemTouchListener(touchListener);
		recyclerView.clearOnScrollListeners();
		scrollListener16 = null;
		touchListener = null;
		recyclerView = null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		layoutMain.setOnWindowFocusChangeListener((hasFocus) -> handleWindowFocus(hasFocus));
		layoutMain.addOnLayoutChangeListener(layoutChangeListener);
	}

	private LinearLayoutManager layoutManager;
	private CountDownTimer countDownTimer;
	/**
	 * Ten seconds per item; updateProgress scales the remaining time against this.
	 */
	private final long INITIAL_DURATION_MS = 10000;
	/**
	 * Time left on the current countdown, updated on each tick, so resumeTimer continues from
	 * where pauseTimer stopped.
	 */
	private long remainingMs = INITIAL_DURATION_MS;
	/**
	 * Ensures the countdown is started by the first non-empty older batch only, not by every later
	 * page.
	 */
	private boolean timerStarted = false;
	private boolean timerPaused = false;
	private Handler handler = new Handler(Looper.getMainLooper());
	private Runnable layoutRunnable;

	private int lastLayoutHeight = 0;

	/**
	 * Debounces height changes. The first layout only records the height; each later change
	 * cancels the pending runnable and schedules a new one 200 ms out. For example, 1000, then
	 * 800, then 600 within 200 ms gives one notifyLayoutResized call, after which lastLayoutHeight
	 * is 600.
	 */
	private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
		@Override
		public void onLayoutChange(View view, int left, int top, int right, int bottom,
								   int oldLeft, int oldTop, int oldRight, int oldBottom) {
			int currentHeight = layoutMain.getHeight();
			if (lastLayoutHeight == 0) {
				// First layout we get the height
				lastLayoutHeight = currentHeight;
			} else {
				if (lastLayoutHeight != currentHeight) {
					if (layoutRunnable != null) {
						handler.removeCallbacks(layoutRunnable);
					}
					layoutRunnable = new Runnable() {
						@Override
						public void run() {
							lastLayoutHeight = currentHeight;
							notifyLayoutResized();
						}
					};
					handler.postDelayed(layoutRunnable, 200);
				}
			}
		}
	};

	/**
	 * Once the height has settled, refreshes the promo squad card at the last visible position;
	 * other holder types are left alone.
	 */
	private void notifyLayoutResized() {
		if (recyclerView != null) {
			int i = layoutManager.findLastVisibleItemPosition();
			if (adapter.getItemCount() > i) {
				RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
				if (vh instanceof PromoSquadFeedViewHolder) {
					((PromoSquadFeedViewHolder) vh).refresh();
				}
			}
		}
	}

	@Override
	public void onNewerItemsLoaded(List<Countable> olderItems, String requestDate) {
		// An empty day is skipped by asking for the following date; nothing is inserted.
		if (olderItems.isEmpty()) {
			loadNewerDate(requestDate);
		} else {
			dateAvailable = false;
			List<Countable> currentList = adapter.getItems();
			if (currentList.isEmpty()) {
				List<Countable> itemsToAdd = copyItems(olderItems);
				adapter.getItems().addAll(0, itemsToAdd);
				adapter.notifyItemRangeInserted(0, itemsToAdd.size());
			} else {
				countItemsBeforeFirstHeader(currentList);

				// Walking olderItems backwards and inserting each item at index 0 rebuilds their
				// original order, so [a,b,c] becomes [c], then [b,c], then [a,b,c]. The block then
				// goes in ahead of the existing items.
				List<Countable> itemsToAdd = new ArrayList<>();
				for (int i = olderItems.size() - 1; i >= 0; i--) {
					itemsToAdd.add(0, olderItems.get(i));
				}
				adapter.getItems().addAll(0, itemsToAdd);
				adapter.notifyItemRangeInserted(0, itemsToAdd.size());
			}
		}
	}

	@Override
	public void onOlderItemsLoaded(List<Countable> newItems, String requestDate) {
		Logger.log("Feed bg: [timing] -> feed previous items=" + newItems.size()
				+ " date=" + requestDate
				+ (newItems.isEmpty() ? ", requesting the previous date" : ", shown"));
		// An empty day calls loadOlderDate with the requested date, stepping back one more day;
		// this can chain day by day until items arrive or the cutoff is passed.
		if (newItems.isEmpty()) {
			loadOlderDate(requestDate);
		} else {
			// The countdown starts with the first non-empty batch, so a feed that never loads
			// items never auto-advances.
			if (!timerStarted) {
				timerStarted = true;
				startTimer(INITIAL_DURATION_MS);
			}
			dateAvailable = false;
			List<Countable> list = adapter.getItems();
			if (list.isEmpty()) {
				List<Countable> itemsToAdd = copyItems(newItems);
				adapter.getItems().addAll(itemsToAdd);
				adapter.notifyItemRangeInserted(0, itemsToAdd.size());
			} else {
				int initialCount = countItemsAfterLastHeader(list);
				int feedCount = initialCount;

				List<Countable> itemsToAdd = new ArrayList<>();
				for (int i = 0; i < newItems.size(); i++) {
					if (feedCount == 6) {
						feedCount = 0;
					}
					itemsToAdd.add(newItems.get(i));
					feedCount++;
				}

				// Taken before addAll so the insert notice starts at the first new position; with
				// 12 existing items and 5 new ones, this gives notifyItemRangeInserted(12, 5).
				int index = list.size();
				adapter.getItems().addAll(itemsToAdd);
				adapter.notifyItemRangeInserted(index, itemsToAdd.size());
			}
		}
	}

	@Override
	public void refreshVisibleSbc() {
		// Checks only the holder at the last visible position, unlike applyFavorites, which visits
		// every attached child.
		int i = layoutManager.findLastVisibleItemPosition();
		if (adapter.getItemCount() > i) {
			RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
			if (vh instanceof SbcFeedViewHolder) {
				((SbcFeedViewHolder) vh).updateFavoriteIcon();
			}
		}
	}

	// Counts the items after the last date header or end item of the list.
	private int countItemsAfterLastHeader(List<Countable> list) {
		int initalCount = 0;
		// For [header, a, b, end, c, d], this counts c and d and returns 2; a list with no header
		// or end item returns its full size.
		for (int i = list.size() - 1; i >= 0; i--) {
			Countable countable = list.get(i);
			if (countable instanceof FeedDateHeader || countable instanceof FeedEndItem) {
				break;
			}
			initalCount++;
		}
		return initalCount;
	}

	/**
	 * Counts the same way from the front: [a, b, header, c] returns 2.
	 */
	private int countItemsBeforeFirstHeader(List<Countable> list) {
		int initalCount = 0;
		for (Countable countable : list) {
			if (countable instanceof FeedDateHeader || countable instanceof FeedEndItem) {
				break;
			}
			initalCount++;
		}
		return initalCount;
	}

	/**
	 * Uses the date of the story at the last visible position as the base for the next day step.
	 * It falls back to the initial date before a layout manager exists, or when that item is not a
	 * story with one.
	 */
	private String getVisibleDate() {
		if (layoutManager == null) {
			return getInitialDate();
		}
		int i = layoutManager.findLastVisibleItemPosition();
		if (adapter.getItemCount() > i) {
			Countable item = adapter.getItem(i);
			if (item instanceof FeedItem) {
				FeedStory story = ((FeedItem) item).getStory();
				if (story != null) {
					return story.getDate();
				}
			}
		}
		return getInitialDate();
	}

	private void initRecyclerView() {
		recyclerView.setAdapter(adapter);
		layoutManager = new LinearLayoutManager(FbApplication.getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addOnScrollListener(scrollListener16);
		recyclerView.addOnItemTouchListener(touchListener);
		// Snaps each fling to a single item, so the list moves one item at a time, as the
		// countdown's auto-advance does.
		new PagerSnapHelper().attachToRecyclerView(recyclerView);
	}

	/**
	 * Returns a new list holding the same items in the same order.
	 */
	private List<Countable> copyItems(List<Countable> items) {
		List<Countable> itemsToAdd = new ArrayList<>();
		int squadCounter = 0;
		for (Countable item : items) {
			itemsToAdd.add(item);
			squadCounter++;
			if (squadCounter >= 6) {
				squadCounter = 0;
			}
		}
		return itemsToAdd;
	}

	/**
	 * Parses a yyyy-MM-dd string and compares it with the current time; loadNewerDate stops
	 * stepping forward once this is false.
	 */
	private boolean isBeforeNow(String date) {
		Date targetDate = ViewUtils3.parseDate("yyyy-MM-dd", date);
		Date currentDate = new Date();
		return targetDate.before(currentDate);
	}

	/**
	 * True when the date is on or after the fixed cutoff; loadOlderDate stops stepping back once
	 * this is false.
	 */
	private boolean isNotBeforeCutoff(String date) {
		Date targetDate = ViewUtils3.parseDate("yyyy-MM-dd", date);
		Date cutOffDate = ViewUtils3.parseDate("yyyy-MM-dd", "2026-01-01");
		return !targetDate.before(cutOffDate);
	}

	/**
	 * Losing window focus pauses the countdown; regaining focus resumes it from remainingMs.
	 */
	private void handleWindowFocus(boolean hasWindowFocus) {
		if (hasWindowFocus) {
			resumeTimer();
		} else {
			pauseTimer();
		}
	}

	/**
	 * The date travels in the fragment arguments, so getInitialDate can read it back after the
	 * system recreates the fragment.
	 */
	public static FeedFragment newInstance(String initialDate) {
		FeedFragment fragment = new FeedFragment();
		Bundle args = new Bundle();
		args.putString(INITIAL_DATE_KEY, initialDate);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onFragmentChanged(String currentTag) {
		// The countdown runs only while the current tag is this fragment's class name; any other
		// tag pauses it.
		if (ViewUtils3.stringsEqual(currentTag, FeedFragment.class.getName())) {
			resumeTimer();
		} else {
			pauseTimer();
		}
	}

	@Override
	public void resumeTimer() {
		// Starts from remainingMs, not the full duration, so a paused item keeps its progress:
		// paused at 3,000 ms left, the resumed timer runs 3,000 ms.
		startTimer(remainingMs);
		timerPaused = false;
	}

	@Override
	public void pauseTimer() {
		// The timer object is kept after cancel; remainingMs already holds the last tick value for
		// resumeTimer.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		timerPaused = true;
	}

	/**
	 * Records the story at the given position under its date, keyed by its hashCode; positions
	 * past the end, non-story items and stories without a date are ignored.
	 */
	private void markStoryViewed(int firstVisibleItemPosition) {
		if (adapter.getItemCount() > firstVisibleItemPosition
				&& adapter.getItem(firstVisibleItemPosition) instanceof FeedItem) {
			FeedStory story = ((FeedItem) adapter.getItem(firstVisibleItemPosition)).getStory();
			if (story != null && story.getDate() != null) {
				onStoryViewed(story.getDate(), story.hashCode());
			}
		}
	}

	/**
	 * Steps one day forward. If that day is before now, it is requested and further scroll loads
	 * wait; otherwise the newest bound is marked and nothing is requested. An empty result from
	 * nextDate changes nothing.
	 */
	private void loadNewerDate(String newestDate) {
		String modifiedDate = ViewUtils3.nextDate(newestDate, "yyyy-MM-dd");
		if (modifiedDate.isEmpty()) {
		} else if (isBeforeNow(modifiedDate)) {
			dateAvailable = true;
			presenter.loadFeedForDate(modifiedDate);
		} else {
			dateAvailable = false;
			reachedNewestDate = true;
		}
	}

	/**
	 * Does the same step backwards, bounded by the fixed cutoff instead of the current time;
	 * onOlderItemsLoaded calls back here when the requested day was empty.
	 */
	private void loadOlderDate(String oldestDate) {
		String modifiedDate = ViewUtils3.previousDate(oldestDate, "yyyy-MM-dd");
		if (modifiedDate.isEmpty()) {
		} else if (isNotBeforeCutoff(modifiedDate)) {
			dateAvailable = true;
			presenter.loadPreviousFeed(modifiedDate);
		} else {
			dateAvailable = false;
			reachedOldestDate = true;
		}
	}

	/**
	 * Resets to the full ten seconds; it runs on every scroll callback and after each
	 * auto-advance, so scrolling postpones the next advance.
	 */
	private void restartTimer() {
		remainingMs = INITIAL_DURATION_MS;
		startTimer(INITIAL_DURATION_MS);
	}

	/**
	 * Converts each date's set to its size, so two distinct stories viewed for one date are saved
	 * as 2 under that date.
	 */
	private void saveViewedStories() {
		Map<String, Integer> viewCounts = new HashMap<>();
		for (Map.Entry<String, Set<Long>> entry : viewedStories.entrySet()) {
			viewCounts.put(entry.getKey(), entry.getValue().size());
		}
		Logger.log("Feed viewed: -> saving on leaving the Feed: " + viewCounts);
		PreferencesManager.saveFeedViewedCounts(viewCounts);
		presenter.onFeedLeft();
	}

	private void startTimer(long duration) {
		// The previous countdown is cancelled first so only one timer drives the bar; the new one
		// ticks every 10 ms, storing the time left and redrawing progress.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new CountDownTimer(duration, 10) {
			@Override
			public void onTick(long millisUntilFinished) {
				remainingMs = millisUntilFinished; // keep track of remaining time
				updateProgress();
			}

			@Override
			public void onFinish() {
				progressBar.setProgress(0); // Reset progress bar to 0 visually
				if (layoutManager != null) {
					int i = layoutManager.findLastVisibleItemPosition() + 1;
					if (adapter.getItemCount() > i) {
						recyclerView.smoothScrollToPosition(i);
						restartTimer();
					}
				}
			}
		}.start();
	}

	private void updateProgress() {
		// Maps the remaining time onto 0..1000 and inverts it: with 2,500 ms left, progressValue
		// is 2,500*1000/10,000 = 250 and the bar shows 750, filling as time runs out.
		int progressValue = (int) (remainingMs * 1000 / INITIAL_DURATION_MS);
		progressBar.setProgress(1000 - progressValue);
	}

	public String getInitialDate() {
		Bundle args = getArguments();
		// Returns null when the fragment was not built through newInstance or its arguments lack
		// the key.
		if (args != null && args.containsKey(INITIAL_DATE_KEY)) {
			return args.getString(INITIAL_DATE_KEY);
		}
		return null;
	}

	private static final String INITIAL_DATE_KEY = "FeedFragment.initial.date.key";

	@OnClick(R.id.image_back)
	void onBack() {
		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().goBack();
		}
	}

	@OnClick(R.id.text_beta)
	void onBeta() {
		presenter.openSettings();
	}

	private RecyclerView.OnScrollListener scrollListener16 = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// Every scroll event restarts the countdown and marks the top visible story viewed;
			// day loads start only while no request is pending.
			restartTimer();
			int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
			markStoryViewed(firstVisibleItemPosition);
			if (!dateAvailable) {
				int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
				// At the last item, the day before the visible story's date is requested unless
				// the oldest bound was reached. Otherwise, at the top, the next day is requested
				// unless the newest bound was reached. With 8 items and position 7 last visible, 8
				// <= 8 triggers the older request.
				if (adapter.getItemCount() <= lastVisibleItemPosition + 1) {
					if (!reachedOldestDate) {
						loadOlderDate(getVisibleDate());
					}
				}
				else if (firstVisibleItemPosition == 0 && !reachedNewestDate) {
					loadNewerDate(getVisibleDate());
				}
			}
		}
	};

	private RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {

		@Override
		public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
			int action = e.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				presenter.onTouchDown();
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				presenter.onTouchUp();
			}
			// Returning false never intercepts, so scrolling and child clicks proceed; the
			// listener only reports presses and releases to the presenter.
			return false;
		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean b) {
			// Not used
		}

		@Override
		public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
			// Not used
		}
	};

	@Override
	public void onStoryViewed(String id, long hashCode) {
		// add returns false for a hash code already in that date's set, so each story is logged
		// only the first time it is seen under its date.
		if (viewedStories.computeIfAbsent(id, key -> new HashSet<>()).add(hashCode)) {
			Logger.log("Feed viewed: -> viewed " + id
					+ " -> " + viewedStories.get(id).size()
					+ " stories, loading next date " + dateAvailable);
		}
	}

	@Override
	public void applyFavorites() {
		// Returns early once releaseRecyclerView has nulled the list.
		if (recyclerView == null) {
			return;
		}
		int sbcOnScreen = 0;
		// Visits every attached child, updating the favorite icon on each SBC card and counting
		// those cards for the log.
		for (int i = 0; i < recyclerView.getChildCount(); i++) {
			RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
			if (vh instanceof SbcFeedViewHolder) {
				((SbcFeedViewHolder) vh).updateFavoriteIcon();
				sbcOnScreen++;
			}
		}
		Logger.log("Feed bg: [timing] -> favorites applied, SBC cards on screen=" + sbcOnScreen);
	}
}
