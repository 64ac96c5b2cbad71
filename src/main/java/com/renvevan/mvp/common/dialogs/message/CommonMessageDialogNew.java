/*
 * Shows a titled message popup that slides in from the top once laid out and slides out before it
 * is dismissed. onCreate binds the views, sets both texts, applies a frame for a known style and
 * posts animateIn onto layoutPopup. The close icon, a tap on the outer layout and the back key all
 * go through closeWithAnimation, which dismisses only when the exit animation ends. Every
 * dismissal, animated or not, registers a DialogDismissedEvent with AppServices.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogDismissedEvent;
import app.core.DialogEventHandler;
import app.core.ThemeUtils2;

public class CommonMessageDialogNew extends BaseDialog {

	/**
	 * This is the only frame style that applyFrame handles. Any other value leaves layoutPopup's
	 * background as the layout declares it.
	 */
	private static final int FRAME_ALERT = 562;

	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.text_message)
	TextView textMessage;
	@Bind(R.id.layout_popup)
	ViewGroup layoutPopup;

	private String titleText;
	private String messageText;
	private DialogEventHandler.MessageCallback cancelListener;
	private boolean cancelable = false;
	private int frameStyle;

	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
			// The back key starts the exit animation on ACTION_DOWN. Returning false leaves the
			// key to the dialog's default handling as well.
			if ((keyCode == KeyEvent.KEYCODE_BACK)) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					closeWithAnimation();
				}
			}
			return false;
		}
	};


	public CommonMessageDialogNew(DialogContext context, String titleText, String messageText, int frameStyle,
								  boolean cancelable, DialogEventHandler.MessageCallback cancelListener) {
		super(context, R.style.CommonPopupDialog);
		this.titleText = titleText;
		this.messageText = messageText;
		this.frameStyle = frameStyle;
		this.cancelable = cancelable;
		this.cancelListener = cancelListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_common_message_new);
		ButterKnife.bind(this, this);
		// The dismiss listener fires for every path that closes the dialog, including a cancel and
		// the animated close.
		setOnDismissListener(dialogInterface -> AppServices.register(new DialogDismissedEvent()));
		setCancelable(cancelable);

		textTitle.setText(titleText);
		textMessage.setText(messageText);

		applyFrame(layoutPopup, frameStyle);

		setOnKeyListener(keyListener);
		// Posting defers animateIn until layoutPopup has been attached and laid out, rather than
		// animating during onCreate.
		layoutPopup.post(() -> {
			animateIn();
		});
	}

	private void applyFrame(View layoutFrame, int style) {

		switch (style) {
			case FRAME_ALERT: {
				ThemeUtils2.applyBackgroundDrawable(layoutFrame, R.drawable.frame_common_message_alert, R.drawable.frame_common_message_alert);
			}
		}
	}

	private void animateIn() {

		Context context = FbApplication.getInstance();
		Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_slide_from_top);
		// bringToFront keeps the popup drawn above its siblings in the outer layout while it
		// slides in.
		layoutPopup.bringToFront();
		layoutPopup.startAnimation(fadeInAnimation);
		layoutPopup.setVisibility(View.VISIBLE);

	}

	private void dismissNow() {
		dismiss();
	}

	@OnClick(R.id.image_close)
	void onClose() {
		closeWithAnimation();
	}

	@OnClick(R.id.layout_main)
	void onLayoutMain() {
		closeWithAnimation();
	}

	private void closeWithAnimation() {
		animateOut(this::dismissNow);
	}

	/**
	 * The animation is loaded with the application context. In onAnimationEnd the popup is hidden
	 * before the callback runs, so it does not reappear at its start position when the animation
	 * finishes.
	 */
	private void animateOut(AnimationEndCallback callback) {

		Context context = FbApplication.getInstance();
		Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_slide_to_top);
		fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				layoutPopup.setVisibility(View.GONE);
				if (callback != null) callback.onComplete();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		layoutPopup.startAnimation(fadeOutAnimation);
	}

	/**
	 * animateOut calls this once the exit animation ends; closeWithAnimation passes dismissNow so
	 * the dialog closes only after the slide-out.
	 */
	interface AnimationEndCallback {
		void onComplete();
	}


}
