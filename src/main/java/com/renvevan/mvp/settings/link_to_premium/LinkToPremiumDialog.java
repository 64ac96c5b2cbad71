/*
 * Shows a full-window dialog whose popup panel slides up from the bottom and holds either
 * link-account or get-premium content, chosen by AdConfig.isLinked. onCreate inflates the layout,
 * binds views, attaches the presenter and queues the slide-in. Button taps go to the presenter,
 * while a backdrop tap slides the panel down and then dismisses. Every dismissal runs the dismiss
 * listener, which clears the key listener, tells the presenter the dialog closed and marks the
 * global activity as having no popup open.
 */
package com.renvevan.mvp.settings.link_to_premium;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;

import x.AdConfig;
import app.core.ViewUtils3;
import x.LinkToPremiumPresenter;
import x.LinkToPremiumView;
import x.ThemeUtils;

public class LinkToPremiumDialog extends Dialog implements LinkToPremiumView {

	/**
	 * Created with the dialog and attached to it in onCreate; it receives every button action and
	 * the close notification.
	 */
	private LinkToPremiumPresenter presenter = new LinkToPremiumPresenter();

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.layout_popup) ViewGroup layoutPopup;
	@Bind(R.id.text_get_premium_description_1) TextView textDescription1;
	@Bind(R.id.text_get_premium_description_2) TextView textDescription2;
	@Bind(R.id.layout_link_buttons) ViewGroup layoutLinkButtons;
	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.text_get_premium) TextView textGetPremium;

	/**
	 * Set while the slide-in runs, so a second call to animatePopupIn is ignored until
	 * onAnimationEnd clears it.
	 */
	private boolean animating;

	/**
	 * Uses the current global activity as the dialog's context, so one must exist when the dialog
	 * is built.
	 */
	protected LinkToPremiumDialog() {
		super(GlobalActivity.getInstance());
	}

	private void setAnimating(boolean animating) {
		this.animating = animating;
	}

	private void animatePopupIn(View myView, final AnimationCallback callback) {
		if (animating) {
			return;
		}
		setAnimating(true);

		Animation slide = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.popup_slide_from_bottom);
		slide.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				setAnimating(false);
				if (callback != null) {
					callback.onFinished();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		// Raised above sibling views so the sliding panel draws over them; the animation and the
		// visibility change take effect together on the next frame.
		myView.bringToFront();
		myView.startAnimation(slide);
		myView.setVisibility(View.VISIBLE);

	}

	private void animatePopupOut(final AnimationCallback callback) {
		Animation slide = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.popup_slide_to_bottom);
		slide.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hidden only once the slide-down ends, so the panel stays drawn for the whole
				// animation instead of vanishing at its start.
				layoutPopup.setVisibility(View.GONE);

				if (callback != null) {
					callback.onFinished();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		layoutPopup.startAnimation(slide);

	}

	@Override
	public void dismissAnimated() {
		// The dialog is dismissed only after the slide-out ends, and that dismissal in turn fires
		// onDismissed.
		animatePopupOut(this::dismiss);
	}

	@OnClick(R.id.view_close)
	public void onCancel() {
		presenter.onCancel();
	}

	DialogInterface.OnKeyListener keyListener;

	/**
	 * Runs for every dismissal, animated or not, so the cleanup lives here and not in
	 * dismissAnimated.
	 */
	private void onDismissed(DialogInterface dialog) {
		closeDialog();
	}

	private void showPopup() {
		animatePopupIn(layoutPopup, new EmptyDismissCallback(this));
	}

	private void closeDialog() {
		this.setOnKeyListener(null);
		if (presenter != null) {
			presenter.onDialogClosed();
		}
		// Clears the flag on the global activity so it no longer treats a popup as open.
		GlobalActivity.getInstance().setPopupOpened(false);
	}

	/**
	 * Each call passes a pair of resources, light first and dark second; the link and get-premium
	 * texts take their pairs in reversed order, and the first description keeps the same green in
	 * both.
	 */
	private void applyTheme() {
		ThemeUtils.setBackgroundColor(layoutMain, R.color.popup_backlight_light_new, R.color.popup_backlight_dark_new);
		ThemeUtils.setChildBackground(layoutMain, R.id.layout_popup, R.drawable.filter_popup_bg_light, R.drawable.filter_popup_bg_dark);
		ThemeUtils.setChildBackground(layoutMain, R.id.layout_body, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
		ThemeUtils.setChildTextColor(layoutMain, R.id.text_title, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeUtils.setChildImageTint(layoutMain, R.id.image_close, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeUtils.setChildBackground(layoutMain, R.id.text_unlink, R.drawable.background_rounded_4_button_light, R.drawable.background_rounded_4_button_dark);
		ThemeUtils.setChildTextColor(layoutMain, R.id.text_unlink, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeUtils.setChildTextColor(layoutMain, R.id.text_link, R.color.text_primary_dark_new, R.color.text_primary_light_new);
		ThemeUtils.setChildTextColor(layoutMain, R.id.text_get_premium, R.color.text_primary_dark_new, R.color.text_primary_light_new);
		ThemeUtils.setChildTextColor(layoutMain, R.id.text_get_premium_description_1, R.color.green_primary_light, R.color.green_primary_light);
		ThemeUtils.setChildTextColor(layoutMain, R.id.text_get_premium_description_2, R.color.text_primary_light_new, R.color.text_primary_dark_new);
	}

	/**
	 * Linked users see the link title, no first description and the link and unlink buttons;
	 * others see the get-premium title, both descriptions and the get-premium button. In both
	 * cases two phrases of the second description are coloured green and made bold.
	 */
	private void updateContent() {
		if (AdConfig.isLinked()) {
			textTitle.setText(FbApplication.getInstance().getStringResource(R.string.link_to_premium_title));
			textDescription1.setVisibility(View.GONE);
			textDescription2.setText(FbApplication.getInstance().getStringResource(R.string.link_to_premium_description));
			layoutLinkButtons.setVisibility(View.VISIBLE);
			textGetPremium.setVisibility(View.GONE);
			highlightTextParts(textDescription2, FbApplication.getInstance().getStringResource(R.string.link_to_premium_highlighted_part_1), FbApplication.getInstance().getStringResource(R.string.link_to_premium_highlighted_part_2),
					FbApplication.getInstance().getColorResource(R.color.green_primary_light), FbApplication.getInstance().getColorResource(R.color.green_primary_light), true);
		} else {
			textDescription1.setVisibility(View.VISIBLE);
			textDescription2.setText(FbApplication.getInstance().getStringResource(R.string.get_premium_description_2));
			textTitle.setText(FbApplication.getInstance().getStringResource(R.string.get_premium_title));
			layoutLinkButtons.setVisibility(View.GONE);
			textGetPremium.setVisibility(View.VISIBLE);
			highlightTextParts(textDescription2, FbApplication.getInstance().getStringResource(R.string.get_premium_highlighted_part_1), FbApplication.getInstance().getStringResource(R.string.get_premium_highlighted_part_2),
					FbApplication.getInstance().getColorResource(R.color.green_primary_light), FbApplication.getInstance().getColorResource(R.color.green_primary_light), true);
		}
	}

	/**
	 * Colours the two parts of the text, each in its colour, and makes them bold when asked.
	 */
	private static void highlightTextParts(TextView view, String first, String second, int firstColor, int secondColor, boolean bold) {
		ViewUtils3.highlightText(view, first, firstColor);
		ViewUtils3.highlightText(view, second, secondColor);
		if (bold) {
			ViewUtils3.setBoldParts(view, first, second);
		}
	}

	/**
	 * Called from onAnimationEnd; callers may pass null to skip it.
	 */
	interface AnimationCallback {
		public void onFinished();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be dropped before setContentView adds content, and views can only
		// be bound once the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		setContentView(R.layout.dialog_link_to_premium);

		ButterKnife.bind(this, this);

		this.presenter.attachView(this);

		this.setOnDismissListener(this::onDismissed);

		this.setOnKeyListener(keyListener);

		// Posted so the slide-in starts after the popup has been laid out, by which time the theme
		// and content below are already applied.
		this.layoutPopup.post(this::showPopup);

		applyTheme();
		updateContent();
	}

	@OnClick(R.id.text_link)
	void onLink() {
		presenter.onLinkClicked();
	}

	@OnClick(R.id.layout_main)
	void onMain() {
		dismissAnimated();
	}

	@OnClick(R.id.text_get_premium)
	void onPremium() {
		presenter.onPremiumClicked();
	}

	@OnClick(R.id.text_unlink)
	void onUnlink() {
		presenter.onUnlinkClicked();
	}
}
