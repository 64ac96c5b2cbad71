/*
 * One-shot layout listener: after the next global layout it unregisters itself, and 500 ms later
 * it scrolls the fragment's list to the bottom and requests the next comments page.
 */
package com.renvevan.mvp.player;

import android.view.ViewTreeObserver;

class PostLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PlayerFragment fragment;

    PostLayoutListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    private void runPendingRequests() {
        fragment.scrollToBottom();
        fragment.requestNextPage();
    }

    @Override
    public void onGlobalLayout() {
        fragment.recyclerCommon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.recyclerCommon.postDelayed(this::runPendingRequests, 500);
    }
}
