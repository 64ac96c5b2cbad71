/*
 * Handles a view click by passing the enclosing video view and a "video_play_click" label to a
 * static method of that view class.
 */
package com.mbridge.msdk.video.module;

import android.view.View;

import com.mbridge.msdk.widget.ViewClickListener;

final class PlayClickHandler extends ViewClickListener {

	final MBridgeVideoView$12 parent;

	PlayClickHandler(final MBridgeVideoView$12 parent) {
		super();
		this.parent = parent;
	}

	@Override
	protected final void onViewClick(View view){
		// The video view is reached through the parent's this$0 field.
		MBridgeVideoView.access$50300(this.parent.this$0, "video_play_click");
	}

}
