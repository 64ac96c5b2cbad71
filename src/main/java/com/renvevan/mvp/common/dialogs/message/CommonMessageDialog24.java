/*
 * Shows a one-button message popup whose OK click notifies the stored MessageCallback and then
 * closes. The constructor only stores texts and flags. onCreate inflates the layout, binds the
 * views, applies cancelable and the texts, and installs a key listener that dismisses on back.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogEventHandler;

public class CommonMessageDialog24 extends BaseDialog {

	@Bind(R.id.text_message)
	TextView textMessage;
	@Bind(R.id.text_ok)
	TextView textOk;

	private String messageText;
	private String okText;
	private DialogEventHandler.MessageCallback cancelListener;
	private boolean cancelable = true;

	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
			// This acts only on ACTION_DOWN, so one press dismisses once. It closes without
			// calling cancelListener, and it returns false so the key still reaches the dialog's
			// default handling.
			if ((keyCode == KeyEvent.KEYCODE_BACK)) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					dismissDialog();
				}
			}
			return false;
		}
	};

	public CommonMessageDialog24(DialogContext context, String messageText, String okText, boolean cancelable,
								 DialogEventHandler.MessageCallback cancelListener) {
		super(context, R.style.CommonPopupDialog);
		this.messageText = messageText;
		this.okText = okText;
		this.cancelable = cancelable;
		this.cancelListener = cancelListener;
	}

	private void dismissDialog() {
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_common_message_24);
		ButterKnife.bind(this, this);
		setCancelable(cancelable);

		textMessage.setText(messageText);
		textOk.setText(okText);

		setOnKeyListener(keyListener);
	}

	/**
	 * The callback runs before the dialog dismisses. A null cancelListener just closes it.
	 */
	@OnClick(R.id.text_ok)
	void onOk() {
		if (cancelListener != null)
			cancelListener.onThirdButton();

		dismissDialog();
	}

}
