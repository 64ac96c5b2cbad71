/*
 * Watches a RecyclerView's scrolling and, once a target item becomes the first visible row,
 * switches an in-feed video ad into its headline state. It then lifts the ad view out of the list
 * into the activity's decor view. onScrolled checks the conditions, blocks list touches and starts
 * the headline transform. When the transform finishes, moveToDecorView unregisters both listeners
 * and repositions the ad over the list. The headlineApplied flag keeps this from starting twice.
 */
package com.calsavex.ads.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavex.ads.ads.supers.InfeedAdInterface;
import com.calsavex.ads.containers.InfeedVideoCoverLayout;

public class InfeedScrollListener extends RecyclerView.OnScrollListener {
	private final int targetPosition;
	final InfeedAdInterface adInterface;
	private boolean headlineApplied = false;

	public static final String FAILED_TO_GET_AD_VIEW = "Failed to get AD view.";

	public InfeedScrollListener(InfeedAdInterface adInterface, int targetPosition) {
		this.targetPosition = targetPosition;
		this.adInterface = adInterface;
	}

	@Override
	public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		ViewGroup preloadedView;
		InfeedVideoCoverLayout view;
		try {
			// Any failure to reach the layout manager only skips this scroll event; the listener
			// stays registered.
			preloadedView = (ViewGroup) recyclerView.getLayoutManager().findViewByPosition(targetPosition);
		}catch (Exception e) {
			Log.e("DIO_SDK", "Failed to get AD container.");
			return;
		}

		try {
			// The ad view must be an InfeedVideoCoverLayout; if fetching or casting fails, the
			// listener removes itself, since later scrolls would fail the same way.
			view = (InfeedVideoCoverLayout) adInterface.getView();
		} catch (Exception e) {
			Log.e("DIO_SDK", FAILED_TO_GET_AD_VIEW);
			recyclerView.removeOnScrollListener(this);
			return;
		}

		if (preloadedView != null && view != null && !view.isInHeadlineState() && view.isApplyHeadline() &&
				findFirstVisiblePosition(recyclerView) == targetPosition && !headlineApplied) {

			// Intercepting every touch stops the user from scrolling away, and each intercepted
			// touch snaps the list back to the target item until the transform ends.
			RecyclerView.SimpleOnItemTouchListener simpleOnItemTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
				@Override
				public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
					rv.scrollToPosition(targetPosition);
					return true;
				}
			};
			recyclerView.addOnItemTouchListener(simpleOnItemTouchListener);
			recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), targetPosition);

			headlineApplied = true;
			// The finish callback is registered before the transform starts, so the move happens
			// once the ad reaches headline mode.
			view.addOnTransformFinishListener(() -> moveToDecorView(recyclerView, simpleOnItemTouchListener, view, preloadedView));
			view.goToHeadlineMode();
		}
	}

	private void moveToDecorView(RecyclerView recyclerView, RecyclerView.SimpleOnItemTouchListener simpleOnItemTouchListener, InfeedVideoCoverLayout view, ViewGroup preloadedView) {
		recyclerView.removeOnItemTouchListener(simpleOnItemTouchListener);
		recyclerView.removeOnScrollListener(this);

		// The context must be an Activity for the decor view to be reached; the ad is re-parented
		// there so it floats above the list.
		final ViewGroup decorView = (ViewGroup) ((Activity) recyclerView.getContext()).getWindow().getDecorView();


		int y = 0;

		// If the ad view was already detached, nothing is moved, though both listeners have
		// already been removed.
		if (view.getParent() == null) {
			return;
		}

		try {
			((ViewGroup)view.getParent()).removeView(view);
			recyclerView.removeView(preloadedView);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// Sums each ancestor's top offset up to the decor view, e.g. a list at top 100 inside a
		// parent at top 50 gives y = 150; any exception in the walk stops the sum early.
		ViewGroup currentNode = recyclerView;
		while (currentNode != decorView) {
			try {
				y += currentNode.getTop();
				currentNode = (ViewGroup) currentNode.getParent();
			} catch (Exception e) {
				break;
			}
		}

		view.setY(y);

		if (!view.isFullWidth()) {
			// Centers a narrower ad horizontally with integer division, e.g. decor width 1080 and
			// view width 900 gives an offset of 90.
			view.setTranslationX((decorView.getWidth() - view.getWidth()) / 2);
		}

		// Raised elevation together with bringToFront keeps the ad drawn above the decor view's
		// other children.
		view.setZ(1f);

		decorView.addView(view);
		view.bringToFront();

		view.setOnTouchListener(new HeadlineTouchListener(this, view));
	}

	public void onAdSwipedOut() {}

	/**
	 * Only LinearLayoutManager is queried; any other manager reports 0, so the headline condition
	 * can then hold only when the target position is 0.
	 */
	private int findFirstVisiblePosition(RecyclerView recyclerView) {
		if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
		}
		return 0;
	}
}
