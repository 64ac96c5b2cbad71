/*
 * Lets the user choose a rating range with two seek bars, shows the chosen minimum and maximum as
 * numbers, and keeps the minimum from rising above the maximum. It is the view for a
 * SquadRatingPresenter: onCreate attaches it, the add button sends the two numbers read back from
 * the labels, the close button asks the presenter to cancel, close() dismisses the dialog, and any
 * dismissal detaches the presenter. Colours come from dark resources when either the app's
 * dark-mode setting or the theme reports dark, and from light resources otherwise.
 */
package com.renvevan.mvp.community_squads.dialogs.rating;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import shared.SquadRatingPresenter;
import shared.SquadRatingView;
import shared.ThemeSettings;

public class SquadRatingDialog extends Dialog implements SquadRatingView {
	/**
	 * Created with the dialog and attached in onCreate. handleDismiss detaches it.
	 */
	private SquadRatingPresenter presenter = new SquadRatingPresenter();
	@Bind(R.id.text_max) TextView textMax;
	@Bind(R.id.text_min) TextView textMin;
	@Bind(R.id.seek_min) SeekBar seekMin;
	@Bind(R.id.seek_max) SeekBar seekMax;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.card) CardView cardView;
	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.divider) View divider;
	@Bind(R.id.text_min_title) TextView textMinTitle;
	@Bind(R.id.text_max_title) TextView textMaxTitle;


	public SquadRatingDialog(AppCompatActivity context) {
		super(context, R.style.CommonPopupDialog);
	}

	// Progress 0..69 maps to ratings 30..99; min may not pass max and max may not drop below min.
	private void setupSeekBars() {
		seekMin.setMax(69);
		seekMax.setMax(69);
		seekMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Clamp example: dragging min to progress 50 while max sits at 40 snaps min back
				// to 40. setProgress calls this listener again, which then finds no violation and
				// shows 70.
				if(seekBar.getProgress() > seekMax.getProgress()){
					seekBar.setProgress(seekMax.getProgress());
				}
				// Progress is read from the bar rather than from the callback argument, so the
				// label reflects any clamp just applied.
				int value = seekBar.getProgress()+30;
				textMin.setText(String.valueOf(value));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		seekMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Mirrors the min clamp so max cannot fall below min. For example, max dragged to
				// 10 with min at 25 returns to 25 and shows 55.
				if(seekBar.getProgress() < seekMin.getProgress()){
					seekBar.setProgress(seekMin.getProgress());
				}
				int value = seekBar.getProgress()+30;
				textMax.setText(String.valueOf(value));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		// The listeners are installed before these calls, so the starting positions pass through
		// them. Max moves from 0 to 69, which writes 99 to its label.
		seekMin.setProgress(0);
		seekMax.setProgress(69);

	}


	private void handleDismiss(DialogInterface dialogInterface) {
		// Runs on every dismissal, including the one from close(), so the presenter is detached
		// however the dialog goes away.
		if(presenter != null){
			presenter.detach();
		}
	}

	private void applyTheme(){
		// Dark colours apply if either the app setting or the theme reports dark. Light colours
		// apply only when both are off.
		if (FbApplication.getSettings().isDarkModeEnabled() || ThemeSettings.isDarkTheme()) {
			textTitle.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_title_dark));
			layoutMain.setBackgroundColor(FbApplication.getInstance().getColorCompat(R.color.popup_backlight_dark));
			cardView.setCardBackgroundColor(FbApplication.getInstance().getColorCompat(R.color.popup_bg_color_dark));
			textTitle.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_title_dark));
			divider.setBackgroundColor(FbApplication.getInstance().getColorCompat(R.color.popup_lines_dark));
			textMinTitle.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_text_primary_dark));
			textMin.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_text_primary_dark));
			textMaxTitle.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_text_primary_dark));
			textMax.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_text_primary_dark));
		} else {
			textTitle.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_title_light));
			layoutMain.setBackgroundColor(FbApplication.getInstance().getColorCompat(R.color.popup_backlight_light));
			cardView.setCardBackgroundColor(FbApplication.getInstance().getColorCompat(R.color.popup_bg_color_light));
			textTitle.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_title_light));
			divider.setBackgroundColor(FbApplication.getInstance().getColorCompat(R.color.popup_lines_light));
			textMinTitle.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_text_primary_light));
			textMin.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_text_primary_light));
			textMaxTitle.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_text_primary_light));
			textMax.setTextColor(FbApplication.getInstance().getColorCompat(R.color.popup_text_primary_light));
		}
	}

	@Override
	public void close() {
		this.dismiss();
	}

	@OnClick(R.id.button_close)
	public void onCancel() {
		// Only the presenter is told. The dialog stays open until close() is called.
		presenter.cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_filter_rating);
		// Views are bound before setupSeekBars and applyTheme, because both use the bound fields.
		// The presenter is attached last.
		ButterKnife.bind(this, this);
		setupSeekBars();
		applyTheme();
		presenter.attach(this);

		this.setOnDismissListener(dialogInterface -> handleDismiss(dialogInterface));
	}

	@OnClick(R.id.button_add)
	public void onSave() {
		// The values come from the labels rather than the seek bars, so they already include the
		// +30 offset. Integer.parseInt throws if a label holds anything other than an integer.
		presenter.save(Integer.parseInt(textMin.getText().toString()), Integer.parseInt(textMax.getText().toString()));
	}
}
