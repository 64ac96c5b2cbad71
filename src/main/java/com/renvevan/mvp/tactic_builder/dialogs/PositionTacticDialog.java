/*
 * Shows a popup where the user picks a role and then a focus for one formation position, and hands
 * the result back through OnApplyListener. onCreate binds the views, builds role chips in
 * flowRoles and selects a starting role. selectRole rebuilds the focus chips in flowFocuses and
 * calls selectFocus, which writes into the shared tactic working copy, refreshes both descriptions
 * and redraws the header, grid and bullet options through showDetails. Apply, cancel, back and
 * taps on layout_main all play the popup exit animation and dismiss when it ends, while a bottom
 * sheet that reaches the collapsed state dismisses at once.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PositionTactic;
import com.renvevan.model.not_obfuscated.PositionTacticFocus;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.mvp.tactic_builder.ui.TacticGrid;
import com.renvevan.view.FlowLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;
import java.util.Locale;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PlayerStatsUtil;
import app.core.PositionTacticUtils;
import app.core.ViewUtils3;

public class PositionTacticDialog extends BaseDialog {

	// @formatter:off
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.layout_popup) ViewGroup layoutPopup;
	@Bind(R.id.layout_bottom) FrameLayout frameLayout;

	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.tactic_grid) TacticGrid tacticGrid;
	@Bind(R.id.text_option_1) TextView textOption1;
	@Bind(R.id.text_option_2) TextView textOption2;
	@Bind(R.id.text_option_3) TextView textOption3;
	@Bind(R.id.text_option_4) TextView textOption4;
	@Bind(R.id.flow_roles) FlowLayout flowRoles;
	@Bind(R.id.flow_focuses) FlowLayout flowFocuses;
	@Bind(R.id.text_role_description) TextView textRoleDescription;
	@Bind(R.id.text_focus_description) TextView textFocusDescription;

	@Bind(R.id.player_card) GenerationsPitchCardView playerCard;
	@Bind(R.id.layout_header_data) ViewGroup layoutHeaderData;
	// @formatter:on

	private String formationName;
	private int formationType;
	/**
	 * Working copy that selectRole and selectFocus edit and that the apply listener receives. For
	 * a dialog built without a tactic it stays null until a role that has focuses is selected.
	 */
	private PositionTactic tactic;
	private SearchPlayer player;
	private OnApplyListener applyListener;
	/**
	 * Guards onLayoutReady against starting the enter animation twice. OutsideTouchCallback sets
	 * it back to false when that animation ends.
	 */
	private boolean popupShown = false;

	/**
	 * player may be null, in which case lookups use the current screen year and no player card is
	 * shown. A null formationName leaves the role chips empty.
	 */
	public PositionTacticDialog(DialogContext dialogContext, String formationName, int formationType, PositionTactic tactic, SearchPlayer player,
								OnApplyListener applyListener) {
		super(dialogContext, R.style.CommonPopupDialog);
		this.formationName = formationName;
		this.formationType = formationType;
		if (tactic != null) {
			// Copied so role and focus changes stay off the caller's object until apply. A null
			// tactic gets a new working copy once a role with focuses is chosen.
			this.tactic = new PositionTactic(tactic.getRole(), tactic.getFocus());
		}
		this.player = player;
		this.applyListener = applyListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the no-title feature must be requested before setContentView, and
		// ButterKnife.bind needs the inflated layout to fill every field used below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_position_tactic);
		ButterKnife.bind(this, this);

		this.setOnDismissListener(this::onDialogDismissed);
		this.setOnKeyListener(keyListener);

		// Animate popup on layout ready
		layoutPopup.post(this::onLayoutReady);

		setupBottomSheet();
		populateRoles(formationName, formationType, tactic, player);
		// When roles exist, populateRoles already reaches showDetails through selectFocus. This
		// call still fills the title and header when formationName is null or has no roles.
		showDetails(formationName, formationType, tactic, player);
	}

	/**
	 * Consumes only the back key's ACTION_UP and starts the exit animation instead of the dialog's
	 * default back handling. Every other key event, including the back key's ACTION_DOWN, is
	 * returned unhandled.
	 */
	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
				setupOutsideTouchDismiss();
				return true;
			}
			return false;
		}
	};

	private void setupBottomSheet() {
		// The callback is registered before the first toggle. Any move into STATE_COLLAPSED,
		// including one caused by toggleBottomSheet, then dismisses the dialog directly, without
		// the popup exit animation.
		BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
		bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {
				if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
					dismiss();
				}
			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {
			}
		});
		toggleBottomSheet();
	}

	private void populateRoles(String formationName, int formationType, PositionTactic tactic, SearchPlayer player) {
		if (formationName == null) {
			return;
		}
		// When a player is given, the player's year decides which role and focus names are looked
		// up. Every chip listener below captures this same year.
		String year = player != null ? player.getYear() : FbApplication.getInstance().getCurrentScreenYear();

		List<String> roles = PositionTacticUtils.getRoleNames(formationName, year);
		if (roles == null || roles.isEmpty()) {
			return;
		}

		for (String role : roles) {
			String playerPosition = PlayerStatsUtil.getRoleName(player, formationName, role);
			// A role A with player position B is shown as "A B". Without a position the chip shows
			// the role alone.
			String text = playerPosition != null ? String.format(Locale.ENGLISH, "%s %s", role, playerPosition) : role;

			TextView chip = createChip(flowRoles.getContext(), text);
			chip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A null focus makes selectRole pick the new role's first focus. Tapping the
					// role that is already current is ignored there.
					selectRole(role, null, year);
				}
			});
			flowRoles.addView(chip);
			ViewUtils3.setMinWidthDp(chip, 40);

			if (playerPosition != null) {
				ViewUtils3.setTextWithColor(chip, playerPosition, FbApplication.getDataController().getColor(R.color.success));
			}
		}

		// An incoming tactic restores its own role and focus. Otherwise the first role in the list
		// is selected together with its first focus.
		if (tactic != null) {
			selectRole(tactic.getRole(), tactic.getFocus(), year);
		} else {
			selectRole(roles.get(0), null, year);
		}
	}

	/**
	 * Marks the role chip, rebuilds the focus chips for that role and then selects either the
	 * given focus or the first one, which in turn updates the descriptions and details.
	 */
	private void selectRole(String role, String focus, String year) {
		if (tactic != null) {
			// Skips re-selecting the current role once focus chips exist, so a repeated tap keeps
			// the chosen focus. On the first call from populateRoles flowFocuses is still empty,
			// so the work goes ahead.
			if (tactic.getRole().equals(role) && flowFocuses.getChildCount() != 0) {
				return;
			}
			tactic.setRole(role);
			// The descriptions shown here pair the new role with the previous focus until
			// selectFocus below replaces the focus.
			updateDescriptions(year);
		}

		updateChipSelection(flowRoles, role);

		List<String> focuses = PositionTacticUtils.getFocusNames(formationName, role, year);
		// With no focuses, the existing focus chips are left as they are and no working copy is
		// created, so onApply may then pass null.
		if (focuses == null || focuses.isEmpty()) {
			return;
		}

		// A dialog built without a tactic gets its working copy here, and selectFocus fills in the
		// focus right after.
		if (tactic == null) {
			tactic = new PositionTactic(role, null);
		}

		// Old focus chips are removed so the list holds only the new role's focuses.
		flowFocuses.removeAllViews();
		for (String focusName : focuses) {
			TextView chip = createChip(flowFocuses.getContext(), focusName);
			chip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectFocus(focusName, year);
				}
			});
			flowFocuses.addView(chip);
			ViewUtils3.setMinWidthDp(chip, 40);
		}

		if (focus != null) {
			selectFocus(focus, year);
		} else {
			selectFocus(focuses.get(0), year);
		}
	}

	/**
	 * Marks the focus chip, stores the focus in the working copy and refreshes the descriptions
	 * and details from the dialog's fields, not from the constructor arguments.
	 */
	private void selectFocus(String focus, String year) {
		updateChipSelection(flowFocuses, focus);

		if (tactic != null) {
			tactic.setFocus(focus);
			updateDescriptions(year);
		}

		showDetails(formationName, formationType, tactic, player);
	}

	/**
	 * Reads role and focus from tactic, so it may only run once tactic is non-null. Both
	 * description views are made visible on every call.
	 */
	private void updateDescriptions(String year) {
		textRoleDescription.setVisibility(View.VISIBLE);
		textFocusDescription.setVisibility(View.VISIBLE);
		textRoleDescription.setText(PositionTacticUtils.getRoleDescription(formationName, tactic.getRole(), year));
		textFocusDescription.setText(PositionTacticUtils.getFocusDescription(formationName, tactic.getRole(), tactic.getFocus(), year));
	}

	/**
	 * Selects every TextView child whose text equals value after String.replace removes each
	 * literal " +" and then each "+", and deselects all the others. For example, a chip reading
	 * "CM +" matches "CM". Children that are not TextViews are left untouched.
	 */
	private void updateChipSelection(FlowLayout layout, String value) {
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof TextView) {
				TextView textView = (TextView) layout.getChildAt(i);
				if (textView.getText().toString().replace(" +", "").replace("+", "").equals(value)) {
					textView.setSelected(true);
				} else {
					textView.setSelected(false);
				}
			}
		}
	}

	/**
	 * Builds an unselected chip with wrap-content size, 12sp text and 12dp side padding. Only
	 * updateChipSelection changes its selected state.
	 */
	private TextView createChip(Context context, String name) {
		TextView view = new TextView(context);
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
		view.setText(name);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		view.setTypeface(FbApplication.getDataController().getFont(R.font.primary_font_family));
		view.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_selector));
		int horizontalPadding = ViewUtils3.dpToPx(12);
		ViewUtils3.setPaddingPx(view, horizontalPadding, 0, horizontalPadding, 0);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	@OnClick(R.id.layout_title)
	public void onLayoutTitle() {
		toggleBottomSheet();
	}

	/**
	 * A collapsed sheet is expanded. Any other state is collapsed, and the callback from
	 * setupBottomSheet turns that collapse into a dismiss.
	 */
	private void toggleBottomSheet() {
		BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
		if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		} else {
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}

	/**
	 * The year starts as the current screen year and is replaced by the player's year when a
	 * player is given. With formation F, a player named N and rating 85, the title reads "F (N,
	 * 85)". With a null tactic only the header is updated, and the grid and options keep their
	 * earlier content.
	 */
	public void showDetails(String formationName, int formationType, PositionTactic tactic, SearchPlayer player) {
		String year = FbApplication.getInstance().getCurrentScreenYear();

		if (player != null) {
			ViewUtils3.setLayoutPadding(layoutHeaderData, null, ViewUtils3.dpToPx(4), null, null);
			playerCard.setVisibility(View.VISIBLE);
			ViewUtils3.bindPlayer(playerCard, player);
			textTitle.setText(String.format(Locale.ENGLISH, "%s (%s, %s)", formationName, player.getCommonName(), player.getRating()));
			year = player.getYear();
		} else {
			playerCard.setVisibility(View.GONE);
			textTitle.setText(formationName);
		}

		if (tactic != null) {
			tacticGrid.setMiniFormat(true);
			tacticGrid.setTiles(PositionTacticUtils.buildTileGridForFocus(formationName, formationType, tactic.getRole(), tactic.getFocus(), year));

			PositionTacticFocus focus = PositionTacticUtils.getFocus(formationName, tactic.getRole(), tactic.getFocus(), year);
			// Options are cleared first, so none from an earlier focus stay on screen.
			textOption1.setText("");
			textOption2.setText("");
			textOption3.setText("");
			textOption4.setText("");
			if (focus == null || focus.getBullets() == null) {
				return;
			}
			// At most four bullets are shown. A missing or null entry leaves that option blank.
			if (!focus.getBullets().isEmpty() && focus.getBullets().get(0) != null) {
				textOption1.setText(focus.getBullets().get(0).getPoint());
			}
			if (focus.getBullets().size() > 1 && focus.getBullets().get(1) != null) {
				textOption2.setText(focus.getBullets().get(1).getPoint());
			}
			if (focus.getBullets().size() > 2 && focus.getBullets().get(2) != null) {
				textOption3.setText(focus.getBullets().get(2).getPoint());
			}
			if (focus.getBullets().size() > 3 && focus.getBullets().get(3) != null) {
				textOption4.setText(focus.getBullets().get(3).getPoint());
			}
		}
	}

	/**
	 * Removing the key listener stops back presses from starting the exit animation once the
	 * dialog is gone.
	 */
	private void onDialogDismissed(DialogInterface dialogInterface) {
		clearKeyListener();
	}


	/**
	 * Plays the popup enter animation once; the flag is cleared when it ends.
	 */
	private void onLayoutReady() {
		if (popupShown) return;
		popupShown = true;
		ViewUtils3.setPopupEnterAnimation(layoutPopup, new OutsideTouchCallback(this));
	}

	/**
	 * OutsideTouchCallback calls this with false once the enter animation ends, which lets a later
	 * onLayoutReady play the animation again.
	 */
	void resetPopupFlag(boolean popupShown) {
		this.popupShown = popupShown;
	}

	@OnClick(R.id.layout_main)
	void onMain() {
		dismissDialog();
	}

	/**
	 * Plays the popup exit animation on layoutPopup and dismisses the dialog only when that
	 * animation ends. Back, cancel, apply and taps on layout_main all reach this method.
	 */
	private void setupOutsideTouchDismiss() {
		ViewUtils3.setPopupExitAnimation(layoutPopup, new ViewUtils3.AnimationCallback() {
			@Override
			public void onAnimationEnd() {
				dismiss();
			}
		});
	}

	/**
	 * Public entry point that dismisses with the exit animation rather than at once.
	 */
	public void dismissDialog() {
		setupOutsideTouchDismiss();
	}

	private void clearKeyListener() {
		setOnKeyListener(null);
	}

	@OnClick(R.id.text_apply)
	public void onApply() {
		if (applyListener != null) {
			// The listener gets the dialog's working copy, or null when none was made, before
			// the exit animation starts.
			applyListener.apply(tactic);
		}
		dismissDialog();
	}

	@OnClick(R.id.text_cancel)
	public void onCancel() {
		dismissDialog();
	}


	/**
	 * Receives the working copy on apply, or null when no role with focuses was ever selected.
	 */
	public interface OnApplyListener {
		void apply(PositionTactic tactic);

	}


}
