/*
 * Shows a single play style in a popup dialog that has a bottom sheet. The constructor stores the
 * model. onCreate inflates and binds the layout, installs the dismiss and key listeners, posts the
 * entry animation, opens the bottom sheet and fills in the icon, title and description. Back-key
 * release, the close view and the main layout all run the hide animation first and only then
 * dismiss; the sheet settling collapsed dismisses at once. animationRunning is shared with
 * PopupAnimationCallback, which clears it when the entry animation ends.
 */
package com.renvevan.mvp.player.playstyles;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogDismissedEvent;
import app.core.RenvevanUrls;
import core.ViewUtils;

public class PlayerPlayStyleDialog extends BaseDialog {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.layout_popup) ViewGroup layoutPopup;
	@Bind(R.id.layout_bottom_filters) FrameLayout frameLayout;

	@Bind(R.id.image_play_style) ImageView imagePlayStyle;

	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.text_description) TextView textDescription;

	/**
	 * Stops startEntryAnimation from starting a second entry animation while one is still running;
	 * PopupAnimationCallback resets it through setAnimationRunning.
	 */
	private boolean animationRunning = false;

	private PlayStyleModel playStyle;

	public PlayerPlayStyleDialog(DialogContext context, PlayStyleModel playStyle) {
		super(context, R.style.CommonPopupDialog);
		this.playStyle = playStyle;
	}

	private void setupBottomSheet() {
		BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {
				// Any settle in the collapsed state closes the dialog, including the one caused by
				// the title toggle.
				if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
					dismiss();
				}

			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {

			}
		});
		// Runs only after the callback is registered; from the sheet's default collapsed state
		// this expands it, so the dialog opens with the sheet shown.
		toggleBottomSheet();
	}

	private void onDismissed(final DialogInterface dialog) {
		resetScreenState();
	}

	private void startEntryAnimation() {
		if (animationRunning) {
			return;
		}
		animationRunning = true;
		ViewUtils.showPopupAnimated(layoutPopup, new PopupAnimationCallback(this));
	}

	/**
	 * Called from the dismiss listener, so it runs on every dismissal path: it posts a
	 * DialogDismissedEvent, drops the key listener and calls setKeyboardListener(false) on the
	 * global activity.
	 */
	private void resetScreenState() {
		AppServices.register(new DialogDismissedEvent());
		setOnKeyListener(null);
		GlobalActivity.getInstance().setKeyboardListener(false);
	}

	/**
	 * Binds the play style to the UI elements
	 */
	private void bindPlayStyle(PlayStyleModel playStyle) {
		// Binds to UI elements
		if (playStyle == null) {
			return;
		}

		// The icon is shown only for a model with an id; its URL is built from the name, the
		// current screen year and the plus flag.
		if (playStyle.getId() != null) {
			imagePlayStyle.setVisibility(View.VISIBLE);
			ViewUtils.loadImage(RenvevanUrls.playStyleIconUrl(playStyle.getName(), FbApplication.getInstance().getCurrentScreenYear(), playStyle.isPlus()), imagePlayStyle);
		} else {
			imagePlayStyle.setVisibility(View.GONE);
		}

		textTitle.setText(playStyle.getName());

		// The description key uses the id with hyphens turned into underscores, with a _base
		// suffix for non-plus styles: for example, id a-b gives playstyle_description_a_b when
		// plus and playstyle_description_a_b_base when not. A null id leaves the description
		// empty.
		if (playStyle.getId() == null) {
			textDescription.setText("");
		} else if (playStyle.isPlus()) {
			textDescription.setText(FbApplication.getDataController().getStringByName(String.format(Locale.ENGLISH, "playstyle_description_%s", playStyle.getId().replace("-", "_"))));
		} else {
			textDescription.setText(FbApplication.getDataController().getStringByName(String.format(Locale.ENGLISH, "playstyle_description_%s_base", playStyle.getId().replace("-", "_"))));
		}


	}

	private void toggleBottomSheet() {
		BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);

		if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		} else {
			behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}

	}

	/**
	 * Static package-level accessor so PopupAnimationCallback, a separate class, can clear the
	 * private flag.
	 */
	static void setAnimationRunning(PlayerPlayStyleDialog dialog, boolean running) {
		dialog.animationRunning = running;
	}

	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
			// Only the release of the back key is consumed; every other key event returns false
			// and keeps its default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
				handleBackPressed();
				return true;
			}
			return false;
		}
	};

	private void handleBackPressed() {
		animateDismiss();
	}

	/**
	 * dismiss waits for the hide animation to end, so the popup slides out before the window
	 * closes.
	 */
	private void animateDismiss() {
		ViewUtils.hidePopupAnimated(layoutPopup, new ViewUtils.AnimationCallback() {
			@Override
			public void onAnimationEnd() {
				dismiss();
			}
		});
	}

	public void dismissPopup() {
		animateDismiss();
	}

	///////////////////////////////////////////////////////////////////////////
	// EVENT HANDLERS
	///////////////////////////////////////////////////////////////////////////

	@OnClick(R.id.view_close)
	public void onCancel() {
		dismissPopup();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.dialog_player_playstyle);
		// Fields are null until this bind runs; every later step in onCreate depends on it.
		ButterKnife.bind(this, this);
		setOnDismissListener(this::onDismissed);
		setOnKeyListener(keyListener);
		// Posting defers the animation until layoutPopup has been laid out.
		layoutPopup.post(this::startEntryAnimation);

		setupBottomSheet();
		bindPlayStyle(playStyle);
	}

	@OnClick(R.id.layout_title)
	public void onLayoutTitle() {
		toggleBottomSheet();
	}

	@OnClick(R.id.layout_main)
    void onMain() {
		dismissPopup();
    }
}
