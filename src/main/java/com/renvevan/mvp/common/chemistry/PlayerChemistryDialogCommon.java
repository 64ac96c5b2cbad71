/*
 * Shows a bottom-sheet popup where the user picks a chemistry style and a chemistry level for one
 * player, then reports the choice through ChemistryCallback. onCreate binds the views, starts the
 * show animation and expands the sheet. When a player is given, it chooses between radio buttons
 * with diamond views (new chemistry years) and two seek bars (older years), then attaches a
 * ChemistryLabelHelper to this dialog. The ChemistryDialogView methods at the bottom fill the
 * style grids and pass styleListener for taps on a style. Every close path ends in dismiss, whose
 * listener posts a ChemistryDialogClosedEvent and removes the key listener.
 */
package com.renvevan.mvp.common.chemistry;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.common.ui.ChemistryStyleGridView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.view.AutoSizeGridLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import app.core.AccelerateHelper;
import app.core.BaseDialog;
import app.core.ChemistryDialogView;
import app.core.ChemistryLabelHelper;
import app.core.Countable;
import app.core.DialogContext;
import app.core.ChemistryDialogClosedEvent;
import app.core.AppServices;
import app.core.RenvevanUrls;
import app.core.PlayerInformationData;
import app.core.PlayerStatEntry;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

/**
 * Implementing ChemistryDialogView lets bindPlayer attach this dialog to the ChemistryLabelHelper.
 * The getters and show methods under CONTRACT and DELEGATE make up that interface's side.
 */
public class PlayerChemistryDialogCommon extends BaseDialog implements ChemistryDialogView {

	// ===== Views =====
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	/**
	 * This is the view that showPopupOnce animates in and closeWithAnimation animates out.
	 */
	@Bind(R.id.layout_popup) ViewGroup layoutPopup;
	/**
	 * This view carries the BottomSheetBehavior. When the sheet collapses, the dialog is
	 * dismissed.
	 */
	@Bind(R.id.layout_frame) FrameLayout frameLayout;
	@Bind(R.id.text_accelerate) TextView textAccelerate;
	@Bind(R.id.image_accelerate) ImageView imageAccelerate;

	@Bind(R.id.view_chemistry_diamonds_1) ChemistryDiamondsView chemistryDiamondsView1;
	@Bind(R.id.view_chemistry_diamonds_2) ChemistryDiamondsView chemistryDiamondsView2;
	@Bind(R.id.view_chemistry_diamonds_3) ChemistryDiamondsView chemistryDiamondsView3;

	@Bind(R.id.radio_1) RadioButton radio1;
	@Bind(R.id.radio_2) RadioButton radio2;
	@Bind(R.id.radio_3) RadioButton radio3;

	@Bind(R.id.text_lengthy) TextView textLengthy;
	@Bind(R.id.divider_lengthy) View dividerLengthy;
	@Bind(R.id.grid_lengthy) AutoSizeGridLayout gridLengthy;

	@Bind(R.id.text_mostly_lengthy) TextView textMostlyLengthy;
	@Bind(R.id.divider_mostly_lengthy) View dividerMostlyLengthy;
	@Bind(R.id.grid_mostly_lengthy) AutoSizeGridLayout gridMostlyLengthy;

	@Bind(R.id.text_explosive) TextView textExplosive;
	@Bind(R.id.divider_explosive) View dividerExplosive;
	@Bind(R.id.grid_explosive) AutoSizeGridLayout gridExplosive;

	@Bind(R.id.text_mostly_explosive) TextView textMostlyExplosive;
	@Bind(R.id.divider_mostly_explosive) View dividerMostlyExplosive;
	@Bind(R.id.grid_mostly_explosive) AutoSizeGridLayout gridMostlyExplosive;

	@Bind(R.id.text_controlled) TextView textControlled;
	@Bind(R.id.divider_controlled) View dividerControlled;
	@Bind(R.id.grid_controlled) AutoSizeGridLayout gridControlled;

	@Bind(R.id.text_controlled_lengthy) TextView textControlledLengthy;
	@Bind(R.id.divider_controlled_lengthy) View dividerControlledLengthy;
	@Bind(R.id.grid_controlled_lengthy) AutoSizeGridLayout gridControlledLengthy;

	@Bind(R.id.text_controlled_explosive) TextView textControlledExplosive;
	@Bind(R.id.divider_controlled_explosive) View dividerControlledExplosive;
	@Bind(R.id.grid_controlled_explosive) AutoSizeGridLayout gridControlledExplosive;

	@Bind(R.id.grid_common) AutoSizeGridLayout gridCommon;

	@Bind(R.id.layout_seek_bars) ViewGroup layoutSeekBars;
	@Bind(R.id.layout_chemistry_diamonds) ViewGroup layoutChemistryDiamonds;

	@Bind(R.id.layout_accelerate) ViewGroup layoutAccelerate;
	@Bind(R.id.layout_chem_style) ViewGroup layoutChemStyle;

	@Bind(R.id.player_chem_seek_bar) SeekBar seekPlayerChem;
	@Bind(R.id.squad_chem_seek_bar) SeekBar seekSquadChem;

	@Bind(R.id.player_chem_value) TextView playerChemValue;
	@Bind(R.id.squad_chem_value) TextView squadChemValue;

	@Bind(R.id.layout_expanded) ViewGroup layoutExpanded;

	@Bind(R.id.text_top_chemistry_title) TextView textTopChemistryTitle;
	@Bind(R.id.layout_top_chemistry) ViewGroup layoutTopChemistry;
	@Bind(R.id.divider_top_chemistry) View dividerTopChemistry;

	@Bind(R.id.text_top_chemistry_1_title) TextView textTopChemistry1Title;
	@Bind(R.id.text_top_chemistry_2_title) TextView textTopChemistry2Title;
	@Bind(R.id.text_top_chemistry_3_title) TextView textTopChemistry3Title;

	@Bind(R.id.text_top_chemistry_1) TextView textTopChemistry1;
	@Bind(R.id.text_top_chemistry_2) TextView textTopChemistry2;
	@Bind(R.id.text_top_chemistry_3) TextView textTopChemistry3;

	@Bind(R.id.layout_chemistry_1) ViewGroup layoutChemistry1;
	@Bind(R.id.layout_chemistry_2) ViewGroup layoutChemistry2;
	@Bind(R.id.layout_chemistry_3) ViewGroup layoutChemistry3;

	@Bind(R.id.layout_accelerate_groups) ViewGroup layoutAccelerateGroups;

	@Bind(R.id.text_reset) TextView textReset;
	@Bind(R.id.text_chem_prices_from_23) TextView textChemPricesFrom23;
	@Bind(R.id.text_chem_prices_before_23) TextView textChemPricesBefore23;
	// ===== Data =====
	private PlayerInformationData player;
	/**
	 * The callback may be null, and every use in this class checks it first.
	 */
	private ChemistryCallback callback;

	private Bitmap cardBitmap;
	private String cardText;

	/**
	 * getPlayerChemistry returns this value in new chemistry years and when there is no player. It
	 * starts at 3, and selectChemLevel replaces it when a radio becomes checked.
	 */
	private Integer defaultPlayerChem = 3;
	private Integer pendingChem = null;

	/**
	 * This is passed to populateChemistryGrid as the current selection. onReset sets it back to
	 * null.
	 */
	private String selectedStyle = null;

	/**
	 * This is true from the start of the show animation until PopupDismissListener clears it when
	 * the animation ends. While it is true, showPopupOnce will not start a second show.
	 */
	private boolean dismissing = false;

	/**
	 * The helper is attached in bindPlayer. It supplies accelerate labels, reloads, style loading
	 * and the chemistry price screen.
	 */
	ChemistryLabelHelper calculator = new ChemistryLabelHelper();

	public PlayerChemistryDialogCommon(DialogContext context,
									   PlayerInformationData player,
									   ChemistryCallback callback) {
		super(context, R.style.CommonPopupDialog);
		this.player = player;
		this.callback = callback;
	}

	/**
	 * The method is static and package-private so that PopupDismissListener, a separate class in
	 * this package, can reset the private flag.
	 */
	static void setDismissing(PlayerChemistryDialogCommon dialog, boolean dismissing) {
		dialog.dismissing = dismissing;
	}

	// ================= INIT =================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run before setContentView, because Android rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		setContentView(R.layout.dialog_player_chemistry_common);
		// Binding comes after setContentView because every bound view is required and must already
		// be in the layout.
		ButterKnife.bind(this, this);

		// The dismiss listener runs for each way the dialog closes, whether after the hide
		// animation or through a collapsed sheet. That is why the cleanup lives in handleDismiss.
		setOnDismissListener(this::handleDismiss);
		setOnKeyListener(keyListener);

		// The show is posted rather than run directly, so the animation starts on a later pass of
		// the main loop, once the content view is attached.
		layoutPopup.post(this::showPopupOnce);

		// This runs before the player check, so without a player the sheet still expands and can
		// still be collapsed to close.
		setupBottomSheet();

		// With no player nothing is bound. setupChemistryViews would fail on
		// player.getChemStyleId().
		if (player == null) return;

		setupChemistryViews();
		// This runs after setupChemistryViews, so the radio or seek-bar state already exists when
		// the helper is attached and asks for chemistry values.
		bindPlayer(player);
	}

	// ================= CLOSE =================

	public void closePopup() {
		closeWithAnimation();
	}

	private void closeWithAnimation() {
		// dismiss waits for the hide animation to finish, so the popup slides out before
		// handleDismiss runs.
		ViewUtils3.animateHide(layoutPopup, new ViewUtils3.AnimationCallback() {
			@Override
			public void onAnimationEnd() {
				dismiss();
			}
		});
	}

	private void handleDismiss(DialogInterface dialog) {
		onFinish();
	}

	private void onFinish() {
		AppServices.post(new ChemistryDialogClosedEvent());

		// Removing the key listener means a later back press no longer calls closeWithAnimation on
		// a dialog that has already closed.
		setOnKeyListener(null);
		GlobalActivity.getInstance().setKeyboardListener(false);
	}

	// ================= UI SETUP =================

	private void showPopupOnce() {
		if (dismissing) return;
		dismissing = true;
		// PopupDismissListener clears dismissing when this show animation ends, which reopens the
		// guard above.
		ViewUtils3.animateShow(layoutPopup, new PopupDismissListener(this));
	}

	private void setupBottomSheet() {
		BottomSheetBehavior.from(frameLayout)
				.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
					@Override
					public void onSlide(@NonNull View bottomSheet, float slideOffset) {}

					@Override
					public void onStateChanged(@NonNull View bottomSheet, int newState) {
						// A collapsed sheet counts as closing the popup, so dragging it down
						// dismisses the dialog directly, without the hide animation.
						if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
							dismiss();
						}
					}
				});

		// The callback is registered first. From the default collapsed state this toggle expands
		// the sheet; from any other state it collapses the sheet, and the callback then dismisses
		// the dialog.
		toggleBottomSheet();
	}

	private void setupSeekBars() {

		// Listeners are set before the setProgress calls below so the value labels show the
		// starting numbers. A SeekBar reports a change only when the progress actually differs
		// from its current value.
		seekPlayerChem.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
				playerChemValue.setText(String.valueOf(progress));
			}
			@Override public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override public void onStopTrackingTouch(SeekBar seekBar) {}
		});

		seekSquadChem.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
				squadChemValue.setText(String.valueOf(progress));
			}
			@Override public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override public void onStopTrackingTouch(SeekBar seekBar) {}
		});

		// A negative selection means none was stored. For example, a getSelectedPlayerChem() of -1
		// starts this bar at 10, and a missing squad selection starts the other bar at 100.
		if (player != null && player.getSelectedPlayerChem() >= 0) {
			seekPlayerChem.setProgress(player.getSelectedPlayerChem());
		} else {
			seekPlayerChem.setProgress(10);
		}

		if (player != null && player.getSelectedSquadChem() >= 0) {
			seekSquadChem.setProgress(player.getSelectedSquadChem());
		} else {
			seekSquadChem.setProgress(100);
		}
	}

	/**
	 * Chooses the chemistry input by year. A non-null player is required, because the final
	 * refreshGrids reads player.getChemStyleId() outside the null check.
	 */
	private void setupChemistryViews() {

		// New chemistry years use three fixed levels chosen by radio button. Other years fall
		// through to the seek bars.
		if (player != null && ViewUtils3.isNewChemistryYear(player.getYear())) {

			chemistryDiamondsView1.setChemistry(1);
			chemistryDiamondsView2.setChemistry(2);
			chemistryDiamondsView3.setChemistry(3);

			int chem = player.getSelectedPlayerChem();

			// Exactly one radio ends up checked. Levels 1 and 2 check their own button, and any
			// other value, such as 0, 3 or -1, checks radio3.
			radio3.setChecked(chem != 1 && chem != 2);
			radio2.setChecked(chem == 2);
			radio1.setChecked(chem == 1);

			// The listeners are attached after the initial checks, so restoring the state does not
			// call selectChemLevel; only later changes do. Each listener acts only when its radio
			// becomes checked, not when one is unchecked.
			radio1.setOnCheckedChangeListener((b, c) -> { if (c) selectChemLevel(1); });
			radio2.setOnCheckedChangeListener((b, c) -> { if (c) selectChemLevel(2); });
			radio3.setOnCheckedChangeListener((b, c) -> { if (c) selectChemLevel(3); });

			if (ViewUtils3.isNewChemistryYear(player.getYear())) {
				textChemPricesFrom23.setVisibility(View.VISIBLE);
				textChemPricesBefore23.setVisibility(View.GONE);
			} else {
				textChemPricesFrom23.setVisibility(View.GONE);
				textChemPricesBefore23.setVisibility(View.VISIBLE);
			}
		} else {
			// In older years the seek bars supply player and squad chemistry, and only the
			// before-prices link is shown.
			setupSeekBars();
			textChemPricesFrom23.setVisibility(View.GONE);
			textChemPricesBefore23.setVisibility(View.VISIBLE);
		}

		refreshGrids(player.getChemStyleId());

		// All three links are underlined, whichever of them ends up visible.
		ViewUtils3.underline(textReset);
		ViewUtils3.underline(textChemPricesBefore23);
		ViewUtils3.underline(textChemPricesFrom23);
	}

	private void selectChemLevel(int level) {
		// The level is stored first so that getPlayerChemistry returns it to whatever runs next.
		defaultPlayerChem = level;

		if (selectedStyle != null && callback != null) {
			// When a style is remembered and a callback exists, applySelectedStyle reloads that
			// style 150 ms later. Otherwise the helper reloads at once.
			new Handler().postDelayed(this::applySelectedStyle, 150);
		} else {
			calculator.reload();
		}
	}

	private void applySelectedStyle() {
		calculator.loadChemStyle(selectedStyle);
	}

	private void notifyReset() {
		if (callback != null) {
			// A reset is reported as no style, squad and player chemistry of 0, and no label.
			callback.onChemistryChanged(null, 0, 0, null);
		}
	}


	// ================= DATA =================

	private void bindPlayer(PlayerInformationData player) {
		// The helper is attached before the null check, so it has this dialog as its view whenever
		// bindPlayer has run.
		calculator.attachView(this);

		if (player == null) return;

		// The card found for the player's chem style id goes to the accelerate image and text,
		// together with the cardBitmap and cardText fields.
		AccelerateHelper.bindCardView(
				imageAccelerate,
				textAccelerate,
				PlayerStatsUtil.findCardById(player.getChemStyleId()),
				cardBitmap,
				cardText,
				player);

		bindTopChemistry(player);
	}

	private void bindTopChemistry(PlayerInformationData player) {

		// The top-chemistry block is shown only for a non-empty list. Both null and empty hide the
		// title, the block and the divider.
		if (player.getTopChemUsed() != null && player.getTopChemUsed().size() != 0) {

			textTopChemistryTitle.setVisibility(View.VISIBLE);
			layoutTopChemistry.setVisibility(View.VISIBLE);
			dividerTopChemistry.setVisibility(View.VISIBLE);

			// Entry 0 always fills row 1 while the block is visible. Entries are cast to
			// PlayerStatEntry, and a percentage of 45 shows as "45%".
			String s1 = ((PlayerStatEntry) player.getTopChemUsed().get(0)).getPercentage() + "%";
			textTopChemistry1.setText(s1);
			textTopChemistry1Title.setText(formatStyleName(((PlayerStatEntry) player.getTopChemUsed().get(0)).getName()));

			// Rows 2 and 3 follow the list length. With two entries, row 2 is shown and row 3
			// hidden; row 1's visibility is never changed here.
			if (player.getTopChemUsed().size() > 1) {
				String s2 = ((PlayerStatEntry) player.getTopChemUsed().get(1)).getPercentage() + "%";
				textTopChemistry2.setText(s2);
				textTopChemistry2Title.setText(formatStyleName(((PlayerStatEntry) player.getTopChemUsed().get(1)).getName()));
				layoutChemistry2.setVisibility(View.VISIBLE);
			} else {
				layoutChemistry2.setVisibility(View.GONE);
			}

			if (player.getTopChemUsed().size() > 2) {
				String s3 = ((PlayerStatEntry) player.getTopChemUsed().get(2)).getPercentage() + "%";
				textTopChemistry3.setText(s3);
				textTopChemistry3Title.setText(formatStyleName(((PlayerStatEntry) player.getTopChemUsed().get(2)).getName()));
				layoutChemistry3.setVisibility(View.VISIBLE);
			} else {
				layoutChemistry3.setVisibility(View.GONE);
			}

		} else {
			textTopChemistryTitle.setVisibility(View.GONE);
			layoutTopChemistry.setVisibility(View.GONE);
			dividerTopChemistry.setVisibility(View.GONE);
		}
	}

	private String formatStyleName(String style) {
		if (style == null) return "";

		// Special case for GK BASIC
		if (style.equals("GK BASIC")) {
			// The general path lowercases the whole string, including the "GK" part, before
			// capitalizeWords runs. The match here is exact and case-sensitive.
			return "GK Basic";
		}

		// General case: lower-case before formatting
		style = style.toLowerCase();
		// Lowercasing first gives capitalizeWords the same input whatever the source casing, so
		// "HUNTER" and "Hunter" format the same way.
		return ViewUtils3.capitalizeWords(style);
	}


	private void toggleBottomSheet() {
		BottomSheetBehavior b = BottomSheetBehavior.from(frameLayout);
		// Any state other than collapsed counts as open and gets collapsed. The callback from
		// setupBottomSheet turns that collapse into a dismiss.
		if (b.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
			b.setState(BottomSheetBehavior.STATE_EXPANDED);
		} else {
			b.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}

	// ================= GRID =================

	private void refreshGrids(String style) {
		// Every style grid, including the common one, is restyled for the given code. A null
		// style, as onReset passes, goes through the same calls.
		AccelerateHelper.updateChemistryGridStyles(style, gridLengthy);
		AccelerateHelper.updateChemistryGridStyles(style, gridControlled);
		AccelerateHelper.updateChemistryGridStyles(style, gridExplosive);
		AccelerateHelper.updateChemistryGridStyles(style, gridControlledExplosive);
		AccelerateHelper.updateChemistryGridStyles(style, gridControlledLengthy);
		AccelerateHelper.updateChemistryGridStyles(style, gridMostlyExplosive);
		AccelerateHelper.updateChemistryGridStyles(style, gridMostlyLengthy);
		AccelerateHelper.updateChemistryGridStyles(style, gridCommon);
	}

	// ================= LISTENERS =================

	private final ChemistryStyleGridView.OnChemistryStyleGridClickListener styleListener =
			new ChemistryStyleGridView.OnChemistryStyleGridClickListener() {
				@Override
				public void onStyleClick(String styleCode) {
					// The grids are restyled at once so the tapped style shows as chosen while the
					// popup closes.
					refreshGrids(styleCode);
					closePopup();
					// The callback fires 300 ms later, and the chemistry values and label are read
					// at that moment.
					new Handler().postDelayed(() -> notifyCallback(styleCode), 300);
				}

				private void notifyCallback(String styleCode) {
					if (callback != null) {
						// The arguments follow ChemistryCallback's order, squad before player. In
						// an older year with the bars at 80 and 7, this sends (code, 80, 7,
						// label).
						callback.onChemistryChanged(
								styleCode,
								getSquadChem(),
								getPlayerChemistry(),
								calculator.getAccelerateText(styleCode, getPlayerChemistry())
						);
					}
				}
			};

	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Only key up is handled; key down returns false and passes on. Consuming the up event
			// keeps Dialog's default back handling from closing without the hide animation.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					event.getAction() == KeyEvent.ACTION_UP) {
				closeWithAnimation();
				return true;
			}
			return false;
		}
	};

	// ================= INTERFACES =================

	public interface ChemistryCallback {
		/**
		 * squad and player are chemistry values, in that order. On reset, style and label are
		 * null.
		 */
		void onChemistryChanged(String style, int squad, int player, String label);
	}

	// ================= BIND =================

	@OnClick(R.id.layout_main)
	void onMain() {
		// Tapping the backdrop takes the same animated close as the close button.
		closePopup();
	}

	@OnClick(R.id.view_close)
	public void onCancel() {
		closePopup();
	}

	@OnClick(R.id.layout_title)
	public void onLayoutTitle() {
		// Tapping the title while the sheet is expanded collapses it, which dismisses the dialog
		// through the sheet callback.
		toggleBottomSheet();
	}

	@OnClick(R.id.text_reset)
	void onReset() {
		selectedStyle = null;
		refreshGrids(null);

		// In new chemistry years, this check fires radio3's listener when radio3 was not already
		// checked, so selectChemLevel(3) runs. In older years the radios have no listener.
		radio3.setChecked(true);

		// The reset callback is delayed by 300 ms, the same delay a style pick uses.
		new Handler().postDelayed(this::notifyReset, 300);

		closePopup();
	}

	@OnClick(R.id.text_chem_prices_from_23)
	void onChemistryPricesFrom23() {
		// Both price handlers read player.getYear(), so they need a non-null player.
		calculator.showChemistryPrices(player.getYear());
		closePopup();
	}

	@OnClick(R.id.text_chem_prices_before_23)
	void onChemistryPricesBefore23() {
		calculator.showChemistryPrices(player.getYear());
		closePopup();
	}

	// ================= CONTRACT =================

	@Override
	public Integer getPlayerChemistry() {
		// Older years read the seek bar. New years and a missing player return defaultPlayerChem.
		if (player != null && !ViewUtils3.isNewChemistryYear(player.getYear())) {
			return seekPlayerChem.getProgress();
		}
		return defaultPlayerChem;
	}

	public Integer getSquadChem() {
		if (player != null && !ViewUtils3.isNewChemistryYear(player.getYear())) {
			return seekSquadChem.getProgress();
		}
		// New chemistry years, and a missing player, report a fixed squad chemistry of 33.
		return 33;
	}

	@Override public String getAccelerateType() { return null; }
	@Override public String getChemistryLabel() { return null; }

	@Override
	public String getYear() {
		// With no player, the year comes from RenvevanUrls.getCurrentYear().
		return player != null ? player.getYear() : RenvevanUrls.getCurrentYear();
	}

	@Override public String getCardId() {
		// Without a player the card id is null.
		return player != null ? player.getId() : null;
	}

	// ================= DELEGATE =================

	@Override
	public void showChemStyles(List<Countable> styles) {
		// The plain style list goes with the seek bars, so the accelerate and diamond sections are
		// hidden.
		layoutAccelerate.setVisibility(View.GONE);
		layoutChemistryDiamonds.setVisibility(View.GONE);
		layoutSeekBars.setVisibility(View.VISIBLE);

		// The style area is sized to fit the list in one column before gridCommon is filled. The
		// two nulls mean this grid gets no title text and no divider.
		ViewUtils3.setHeightDp(layoutChemStyle, AccelerateHelper.computeSingleColumnHeight(styles));
		AccelerateHelper.populateChemistryGrid(styles, null, null, gridCommon, selectedStyle, styleListener);

		// The player's own style is reapplied to the freshly filled grid.
		if (player != null) refreshGrids(player.getChemStyleId());
	}

	@Override
	public void showChemStylesAccelerate(List<Countable> styles) {
		// This fills the same single grid as showChemStyles, but in the diamond layout with the
		// accelerate section shown.
		layoutAccelerate.setVisibility(View.VISIBLE);
		layoutChemistryDiamonds.setVisibility(View.VISIBLE);
		layoutSeekBars.setVisibility(View.GONE);

		ViewUtils3.setHeightDp(layoutChemStyle, AccelerateHelper.computeSingleColumnHeight(styles));
		AccelerateHelper.populateChemistryGrid(styles, null, null, gridCommon, selectedStyle, styleListener);

		if (player != null) refreshGrids(player.getChemStyleId());
	}

	@Override public void resetChemStyleHeight() {
		ViewUtils3.setHeight(layoutChemStyle, 48);
	}

	@Override public void showAccelerateLists(List<Countable>[] lists) {
		// Visibility switches before the length check, so an array of the wrong size still shows
		// the accelerate layout but fills no grid.
		layoutAccelerate.setVisibility(View.VISIBLE);
		layoutChemistryDiamonds.setVisibility(View.VISIBLE);
		layoutSeekBars.setVisibility(View.GONE);

		if (lists.length != 4) return;

		ViewUtils3.setHeightDp(layoutAccelerateGroups, AccelerateHelper.computeColumnsHeight(lists));

		// Indices 0, 1 and 2 fill the lengthy, explosive and controlled groups, each with its own
		// title and divider.
		AccelerateHelper.populateChemistryGrid(lists[0], textLengthy, dividerLengthy, gridLengthy, selectedStyle, styleListener);
		AccelerateHelper.populateChemistryGrid(lists[1], textExplosive, dividerExplosive, gridExplosive, selectedStyle, styleListener);
		AccelerateHelper.populateChemistryGrid(lists[2], textControlled, dividerControlled, gridControlled, selectedStyle, styleListener);

		if (player != null) refreshGrids(player.getChemStyleId());
	}

	@Override
	public void showAccelerateListsDetailed(List<Countable>[] lists) {
		layoutAccelerate.setVisibility(View.VISIBLE);
		layoutChemistryDiamonds.setVisibility(View.VISIBLE);
		layoutSeekBars.setVisibility(View.GONE);

		// Only an eight-element array is filled. Any other size changes visibility above and
		// nothing else.
		if (lists.length == 8) {

			ViewUtils3.setHeightDp(layoutAccelerateGroups, AccelerateHelper.computeColumnsHeight(lists));

			// Indices 0 to 6 go, in order, to the lengthy, mostly lengthy, explosive, mostly
			// explosive, controlled, controlled lengthy and controlled explosive groups.
			AccelerateHelper.populateChemistryGrid(lists[0], textLengthy, dividerLengthy, gridLengthy, selectedStyle, styleListener);
			AccelerateHelper.populateChemistryGrid(lists[1], textMostlyLengthy, dividerMostlyLengthy, gridMostlyLengthy, selectedStyle, styleListener);
			AccelerateHelper.populateChemistryGrid(lists[2], textExplosive, dividerExplosive, gridExplosive, selectedStyle, styleListener);
			AccelerateHelper.populateChemistryGrid(lists[3], textMostlyExplosive, dividerMostlyExplosive, gridMostlyExplosive, selectedStyle, styleListener);
			AccelerateHelper.populateChemistryGrid(lists[4], textControlled, dividerControlled, gridControlled, selectedStyle, styleListener);
			AccelerateHelper.populateChemistryGrid(lists[5], textControlledLengthy, dividerControlledLengthy, gridControlledLengthy, selectedStyle, styleListener);
			AccelerateHelper.populateChemistryGrid(lists[6], textControlledExplosive, dividerControlledExplosive, gridControlledExplosive, selectedStyle, styleListener);

			if (player != null) {
				refreshGrids(player.getChemStyleId());

				// This is the label for the player's own style at the current chemistry. A null
				// result leaves the existing accelerate text in place.
				String label = calculator.getAccelerateText(
						player.getChemStyleId(),
						getPlayerChemistry()
				);

				if (label != null) {
					textAccelerate.setText(label);
				}
			}
		}
	}

}
