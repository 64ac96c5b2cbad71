package com.renvevan.mvp.notifications.squads.price_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import lombok.Generated;

import x.NotificationSquadPricePresenter;
import app.core.PriceUtils;

public class NotificationSquadPriceDialog extends Dialog {

    @Bind(R.id.checkbox_lower)
    CheckBox checkBoxLower;

    @Bind(R.id.checkbox_higher)
    CheckBox checkBoxHigher;

    @Bind(R.id.edit_price)
    EditText editPrice;

    private static boolean shown;

    private NotificationSquadPricePresenter presenter = new NotificationSquadPricePresenter();

    private Context context;
    private String initialPrice;

    public NotificationSquadPriceDialog(AppCompatActivity context, String initialPrice) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
        this.initialPrice = initialPrice;
    }

    @OnClick(R.id.button_save)
    public void onSave() {
        if (checkBoxLower.isChecked()) {
            presenter.saveNotification(false, editPrice.getText().toString(), initialPrice);
        } else if (checkBoxHigher.isChecked()) {
            presenter.saveNotification(true, editPrice.getText().toString(), initialPrice);
        }
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        dismissDialog();
    }

    private void setupCheckBoxes() {
        checkBoxLower.setChecked(true);
        checkBoxLower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkBoxHigher.setChecked(!isChecked);
            }
        });
        checkBoxHigher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkBoxLower.setChecked(!isChecked);
            }
        });
    }

    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            formatPrice(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notifications_squad_price);
        ButterKnife.bind(this, this);
        setupCheckBoxes();
        editPrice.removeTextChangedListener(priceWatcher);
        editPrice.setText(initialPrice);
        editPrice.addTextChangedListener(priceWatcher);
        presenter.attachView(this);
        shown = true;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (presenter != null) {
                    presenter.detachView();
                }
                shown = false;
            }
        });
    }

    /**
     * Reformats the entered price and keeps the cursor at the same place.
     *
     * @param price price
     */
    private void formatPrice(String price) {
        String formatted = PriceUtils.formatPrice(PriceUtils.parsePrice(price));
        int selectionStart = editPrice.getSelectionStart();
        int oldLength = editPrice.length();
        editPrice.removeTextChangedListener(priceWatcher);
        editPrice.setText(formatted);
        if (editPrice.length() > oldLength) {
            selectionStart += editPrice.length() - oldLength;
        } else if (editPrice.length() < oldLength) {
            selectionStart -= oldLength - editPrice.length();
        }
        if (selectionStart >= 0 && selectionStart < editPrice.length()) {
            editPrice.setSelection(selectionStart);
        } else {
            editPrice.setSelection(formatted.length());
        }
        editPrice.addTextChangedListener(priceWatcher);
    }

    public void dismissDialog() {
        dismiss();
    }

    @Generated
    public static boolean isShown() {
        return shown;
    }
}
