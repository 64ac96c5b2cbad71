/*
 * Shows a cancelable start popup with an OK button. Pressing OK notifies the optional callback
 * through onThirdButton and then dismisses, while pressing back dismisses without notifying.
 */
package com.renvevan.mvp.players_list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.BaseDialog;
import app.core.DialogEventHandler;
import app.core.DialogContext;

public class PlayersListStartDialog extends BaseDialog {

	/**
	 * May be null; onOk checks it before calling.
	 */
	private DialogEventHandler.MessageCallback listener;

	public PlayersListStartDialog(DialogContext context, DialogEventHandler.MessageCallback listener) {
        super(context, R.style.CommonPopupDialog);
        this.listener = listener;
    }

	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the key-down half of the back press is acted on, so one press dismisses once.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
				dismissDialog();
			}
			// Returning false leaves the key unconsumed, so the dialog's own back handling still
			// runs.
			return false;
		}
	};

    @OnClick(R.id.text_ok)
	void onOk() {
        if (listener != null)
            listener.onThirdButton();
		dismissDialog();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_player_list_start);
		ButterKnife.bind(this, this);
		setCancelable(true);
		setOnKeyListener(keyListener);
    }


	private void dismissDialog() {
		dismiss();
	}
}
