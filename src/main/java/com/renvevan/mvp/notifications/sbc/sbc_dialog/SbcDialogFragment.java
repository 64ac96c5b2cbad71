/*
 * Runs a non-cancelable dialog through a presenter. onCreateView inflates and binds the layout,
 * attaches the presenter and starts it. The back key goes to the presenter instead of closing the
 * dialog, the close button dismisses it, and every dismissal destroys the presenter.
 */
package com.renvevan.mvp.notifications.sbc.sbc_dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import common.SbcDialogPresenter;
import common.SbcDialogView;

public class SbcDialogFragment extends DialogFragment implements SbcDialogView {
	private SbcDialogPresenter presenter = new SbcDialogPresenter();
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonPopupDialog);
		// Stops back presses and outside touches from dismissing the dialog, and onCreateDialog
		// sends back presses to the presenter instead.
		setCancelable(false);
	}

	@Override @NonNull public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// Without an activity the default dialog is returned, and that dialog has no back-press
		// override.
		if (getActivity() == null) {
			return super.onCreateDialog(savedInstanceState);
		} else {
			return new Dialog(getActivity(), getTheme()) {
				@Override public void onBackPressed() {
					presenter.onBackPressed();
				}
			};
		}
	}

	@androidx.annotation.Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
		// The two-argument inflate attaches the layout to container whenever container is
		// non-null.
		View rootView = inflater.inflate(R.layout.dialog_sbc, container);
		ButterKnife.bind(this, rootView);
		presenter.attachView(this);
		// start comes after attachView so that the presenter has a view to call.
		presenter.start();
		return rootView;
	}

	@Override public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Runs on every dismissal, whether it comes from dismissDialog or any other path, so the
		// presenter is always torn down with the dialog.
		presenter.destroy();
	}

	@Override public void dismissDialog() {
		dismiss();
	}

	@OnClick(R.id.button_close) public void onClose() {
		dismissDialog();
	}
}
