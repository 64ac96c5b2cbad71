/*
 * Shows a popup dialog whose text is a string resource rendered as HTML, with a bottom sheet that
 * the title toggles. onCreate prepares the window and content and binds the views. initDialog then
 * wires the back key, the dismiss listener, the slide-in, the bottom sheet and the text. Backdrop
 * taps and the back key run slideOutAndDismiss, which animates the popup out and then dismisses. A
 * sheet that collapses dismisses at once. FeedPopupCloseCallback clears the dismissing flag that
 * guards the slide-in.
 */
package com.renvevan.mvp.feed.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.HtmlUtils;
import app.core.ViewUtils3;
import app.core.BaseDialog;
import app.core.DialogContext;

public class FeedBetaDialog extends BaseDialog {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.layout_popup) ViewGroup layoutPopup;
	@Bind(R.id.layout_bottom_filters) FrameLayout frameLayout;
	@Bind(R.id.text_content) TextView textContent;
	private boolean dismissing = false;

	/**
	 * Consumes only the back key's ACTION_UP and starts the animated close. Every other event
	 * returns false and gets normal handling.
	 */
	DialogInterface.OnKeyListener backKeyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
				handleBackKey(FeedBetaDialog.this);
				return true;
			} else {
				return false;
			}
		}
	};

	public FeedBetaDialog(DialogContext context) {
		super(context, R.style.CommonPopupDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView, so this order
		// must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.dialog_feed_beta);

		// The dialog is both the target and the view source, so the ids are found in the content
		// set just above.
		ButterKnife.bind(this, this);
		initDialog();
	}


	private void initDialog() {
		// The dismiss listener drops the key listener, so once the dialog is gone, back presses
		// reach no handler here.
		setOnDismissListener(this::onDialogDismissed);
		setOnKeyListener(backKeyListener);
		layoutPopup.post(this::slideInPopup);
		setupBottomSheet();
		String content = FbApplication.getDataController().getStringResource(R.string.feed_beta_dialog_content);
		textContent.setText(HtmlUtils.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
	}

	private void onDialogDismissed(DialogInterface d) {

		clearKeyListener();
	}

	private void slideInPopup() {
		// A second call while the slide-in is running returns here. FeedPopupCloseCallback sets
		// the flag back to false when the slide ends.
		if (dismissing) return;
		dismissing = true;
		ViewUtils3.animateIn(layoutPopup, new FeedPopupCloseCallback(this));
	}

	private void clearKeyListener() {
		setOnKeyListener(null);
	}

	private void setupBottomSheet() {
		BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
		behavior.addBottomSheetCallback(new BottomSheetCallback());
		toggleBottomSheetState();
	}

	/**
	 * When called from the title, an expanded sheet is set to collapsed, and BottomSheetCallback
	 * turns that into dismiss().
	 */
	private void toggleBottomSheetState() {
		BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
		if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		} else {
			behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}

	private class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

		@Override
		public void onSlide(@androidx.annotation.NonNull View bottomSheet, float slideOffset) {

		}

		@Override
		public void onStateChanged(@androidx.annotation.NonNull View bottomSheet, int newState) {
			if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
				dismiss();
			}
		}
	}

	static void setDismissing(FeedBetaDialog dialog, boolean b) {
		dialog.dismissing = b;
	}

	static void handleBackKey(FeedBetaDialog dialog) {
		dialog.slideOutAndDismiss();
	}

	private void slideOutAndDismiss() {
		// dismiss runs only after the slide-out ends, so the popup is seen leaving before the
		// window closes.
		ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
			@Override
			public void onSlideComplete() {
				dismiss();
			}
		});
	}

	@OnClick(R.id.layout_title)
	public void onLayoutTitle() {
		toggleBottomSheetState();
	}

	@OnClick(R.id.layout_main)
	void onMain() {
		dismissAnimated();
	}

	public void dismissAnimated() {
		slideOutAndDismiss();
	}
}
