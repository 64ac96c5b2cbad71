/*
 * Shows a popup with two 0 to 100 seek bars for a minimum and a maximum chemistry value and passes
 * the chosen pair to SquadChemistryPresenter. The seek bar listeners keep the minimum no higher
 * than the maximum and copy each bar's progress into its label, and onSave reads the numbers back
 * from those labels. The presenter is created with the dialog, attached in onCreate once the views
 * are bound, and detached when the dialog is dismissed, and closeView lets the presenter dismiss
 * it.
 */
package com.renvevan.mvp.community_squads.dialogs.chemistry;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import common.SquadChemistryPresenter;
import common.SquadChemistryView;
import shared.ThemeColorizer;

public class SquadChemistryDialog extends Dialog implements SquadChemistryView {

	@Bind(R.id.text_min) TextView textMin;
	@Bind(R.id.text_max) TextView textMax;
	@Bind(R.id.seek_min) SeekBar seekMin;
	@Bind(R.id.seek_max) SeekBar seekMax;
	@Bind(R.id.layout_main) ViewGroup layoutMain;

	private SquadChemistryPresenter presenter;

	public SquadChemistryDialog(AppCompatActivity activity) {
		super(activity, R.style.CommonPopupDialog);
		presenter = new SquadChemistryPresenter();
	}

	private void setupSeekBars() {
		seekMin.setMax(100);
		seekMax.setMax(100);
		seekMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// A minimum above the current maximum is pulled back to it. For example, dragging
				// min to 70 while max is at 60 sets it to 60, which re-enters this listener with
				// 60 and passes the check, so the label reads 60.
				if (seekBar.getProgress() > seekMax.getProgress()) {
					seekBar.setProgress(seekMax.getProgress());
				}
				int resultProgress = seekBar.getProgress();
				textMin.setText(String.valueOf(resultProgress));
			}

			@Override public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override public void onStopTrackingTouch(SeekBar seekBar) {}
		});
		seekMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The mirror rule applies here: the maximum cannot drop below the current minimum.
				if (seekBar.getProgress() < seekMin.getProgress()) {
					seekBar.setProgress(seekMin.getProgress());
				}
				int resultProgress = seekBar.getProgress();
				textMax.setText(String.valueOf(resultProgress));
			}

			@Override public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override public void onStopTrackingTouch(SeekBar seekBar) {}
		});
		// These are set after both listeners are registered, so any progress change here goes
		// through them and updates the labels.
		seekMin.setProgress(0);
		seekMax.setProgress(100);
	}

	private void onDialogDismissed(DialogInterface dialogInterface) {
		if (presenter != null) {
			presenter.detachView();
		}
	}

	private void applyDialogTheme() {
		ThemeColorizer.setRootBackgroundTheme(layoutMain, R.color.popup_backlight_light, R.color.popup_backlight_dark);
		ThemeColorizer.setCardBackgroundTheme(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);
		ThemeColorizer.setTextColorTheme(layoutMain, R.id.text_title, R.color.popup_title_light, R.color.popup_title_dark);
		ThemeColorizer.setChildBackgroundTheme(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
		ThemeColorizer.setTextColorTheme(layoutMain, R.id.text_min_title, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
		ThemeColorizer.setTextColorTheme(layoutMain, R.id.text_min, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
		ThemeColorizer.setTextColorTheme(layoutMain, R.id.text_max_title, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
		ThemeColorizer.setTextColorTheme(layoutMain, R.id.text_max, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
	}

	@Override
	public void closeView() {
		dismiss();
	}

	@OnClick(R.id.button_add)
	public void onSave() {
		// Both numbers are parsed from the labels, which the listeners keep equal to the clamped
		// seek bar progress.
		presenter.saveChemistry(Integer.parseInt(textMin.getText().toString()), Integer.parseInt(textMax.getText().toString()));
	}

	@OnClick(R.id.button_close)
	public void onCancel() {
		presenter.onCancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_filter_chemistry);
		// This must follow setContentView, because the views are looked up in the inflated
		// content; setupSeekBars and applyDialogTheme then rely on those fields.
		ButterKnife.bind(this, this);
		setupSeekBars();
		applyDialogTheme();
		presenter.attachView(this);
		// Any dismissal, including one through closeView, detaches the presenter.
		setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface));
	}
}
