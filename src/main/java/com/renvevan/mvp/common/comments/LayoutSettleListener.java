/*
 * One-shot global layout listener for CommonCommentsFragment: after the list's next layout it
 * removes itself, waits 500 ms, then scrolls the list to the bottom and requests the comments page
 * through the fragment's static bridges.
 */
package com.renvevan.mvp.common.comments;

import android.view.ViewTreeObserver;

class LayoutSettleListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final CommonCommentsFragment fragment;

    LayoutSettleListener(CommonCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.recyclerCommon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.recyclerCommon.postDelayed(this::onLayoutSettled, 500);
    }

    private void onLayoutSettled() {
        CommonCommentsFragment.scrollToBottomFromListener(fragment);
        CommonCommentsFragment.requestComments(fragment);
    }
}
