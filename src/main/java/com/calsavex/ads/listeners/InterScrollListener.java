/*
 * Keeps an interscroller ad pinned while its RecyclerView row scrolls past. On each scroll it
 * finds the ad row and works out how far the ad container sits from the list's top. It then
 * translates either the container, in reveal mode, or the ad's header layout to cancel that
 * movement. The listener removes itself once the ad reports it is disposed.
 */
package com.calsavex.ads.listeners;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavex.ads.R;
import com.calsavex.ads.ads.supers.HtmlAd;
import com.calsavex.ads.ads.supers.InterscrollerAdInterface;

public final class InterScrollListener extends RecyclerView.OnScrollListener {
	private final InterscrollerAdInterface adInterface;
	private final int headerOffset;
	private final int adPosition;
	public static final String FAILED_TO_GET_AD_VIEW = "Failed to get AD view.";

	public InterScrollListener(int position, int headerOffset, InterscrollerAdInterface adInterface) {
		this.adInterface = adInterface;
		this.headerOffset = headerOffset;
		this.adPosition = position;
	}

	/**
	 * Only HTML ads get this forced redraw of the container's first child, so that translated
	 * content is repainted; failures are logged and ignored.
	 */
	private void invalidateHtmlAd(ViewGroup container) {
		if (adInterface instanceof HtmlAd) {
			try {
				((ViewGroup) container.getChildAt(0)).invalidate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressLint("ResourceType")
	@Override
	public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// A disposed ad stops all further work, and the listener unregisters itself.
		if (adInterface.isDisposed()) {
			recyclerView.removeOnScrollListener(this);
			return;
		}
		ViewGroup preloadedView = null;

		try {
			preloadedView = (ViewGroup) recyclerView.getLayoutManager().findViewByPosition(adPosition);
		} catch (Exception e) {
			Log.e("DIO_SDK", FAILED_TO_GET_AD_VIEW);
			e.printStackTrace();
		}

		// Translations are applied only while the ad row exists and is visible, so off-screen rows
		// keep their last offsets.
		if (preloadedView == null || preloadedView.getVisibility() != View.VISIBLE) {
			return;
		}
		int y = 0;

		// The container is looked up by a string resource used as a view id, which the
		// ResourceType suppression allows.
		View container = preloadedView.findViewById(R.string.dioAdContainerLayout);
		if (container == null) {
			Log.e("DIO_SDK", FAILED_TO_GET_AD_VIEW);
			return;
		}

		// y starts as the row's offset in the list; the loop adds the container's offsets inside
		// the row, so y is the container's top relative to the list.
		y += preloadedView.getTop();

		View currentNode = container;
		while (currentNode != preloadedView) {
			try {
				y += currentNode.getTop();
				currentNode = (ViewGroup) currentNode.getParent();
			} catch (Exception e) {
				break;
			}
		}

		View headerLayout = adInterface.getHeaderLayout();

		if (adInterface.isReveal()) {
			// Moving the container by -y + headerOffset holds it at headerOffset from the list's
			// top, e.g. y = 400 and headerOffset = 0 translates it up by 400 px.
			container.setTranslationY(-y + headerOffset);

			invalidateHtmlAd((ViewGroup) container);

			if (headerLayout != null) {
				// The header is pushed down by the same distance, but never above its own
				// position, because the value is clamped at 0.
				headerLayout.setTranslationY(Math.max(y - headerOffset, 0));
			}
		} else {

			if (headerLayout != null) {
				// Without reveal, the header moves only after the container passes above
				// headerOffset, e.g. y = -50 with headerOffset 0 gives 50 px.
				headerLayout.setTranslationY(Math.max(-y + headerOffset, 0));
			}
		}
	}
}
