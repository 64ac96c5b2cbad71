/*
 * A filter dialog with minimum and maximum price fields and an add button that is styled and made
 * tappable only when the entered range is usable. onCreate inflates and binds the layout, then
 * initPriceFields fills the stored texts and evaluates the button, then the presenter is attached
 * and the activity's keyboard listener is switched on. clearKeyListener reverses the last two
 * steps. setKeyboardSpaceHeight and updateKeyboardSpace grow and shrink a spacer view to make room
 * for the keyboard.
 */
package com.renvevan.mvp.my_squadlist.dialogs.price;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.mvp.activity.GlobalActivity;

import app.core.EventResultPresenter;
import core.EventResultView;
import app.core.ViewUtils3;

public class MySquadsPriceDialog extends FilterDialog implements EventResultView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.view_keyboard_space)
    View viewKeyboardSpace;
    @Bind(R.id.edit_min_price)
    EditText editMinPrice;
    @Bind(R.id.edit_max_price)
    EditText editMaxPrice;
    @Bind(R.id.text_add)
    TextView textAdd;

    EventResultPresenter presenter;
    /**
     * Last texts read from the two fields; updateApplyButton refreshes them from the fields each
     * time it runs.
     */
    private String minPriceText, maxPriceText;

    TextWatcher priceTextWatcher;

    /**
     * Stored values that parse to 0 are not written, so those fields stay empty. The watcher is
     * attached only after the fields are filled, so the initial fill does not fire it.
     */
    private void initPriceFields() {
        if (ViewUtils3.parseLong(minPriceText) != 0) {
            editMinPrice.setText(minPriceText);
        }
        if (ViewUtils3.parseLong(maxPriceText) != 0) {
            editMaxPrice.setText(maxPriceText);
        }
        editMinPrice.addTextChangedListener(priceTextWatcher);
        editMaxPrice.addTextChangedListener(priceTextWatcher);
        updateApplyButton();
    }

    private void updateApplyButton() {
        minPriceText = editMinPrice.getText().toString();
        maxPriceText = editMaxPrice.getText().toString();
        long minPrice = ViewUtils3.parseLong(minPriceText);
        long maxPrice = ViewUtils3.parseLong(maxPriceText);
        // The button is disabled when both bounds are 0 or when max is below min. For example, min
        // 100 and max 500 enables it, and min 0 with max 500 also enables it. Min 100 with an
        // empty max parses to max 0, which is below min, so it is disabled.
        if ((minPrice == 0 && maxPrice == 0) || maxPrice < minPrice) {
            textAdd.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.bg_notifications_save));
            textAdd.setTextColor(FbApplication.getDataController().getColorResource(R.color.light3));
            // This runs after ButterKnife has attached the click listener, which marks the view
            // clickable, so the false set here is what actually blocks taps.
            textAdd.setClickable(false);
        } else {
            textAdd.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.bg_notifications_set));
            textAdd.setTextColor(FbApplication.getDataController().getColorResource(R.color.black));
            textAdd.setClickable(true);
        }
    }

    protected MySquadsPriceDialog() {
        super(null);
    }

    @Override
    protected void clearKeyListener() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setKeyboardListener(false);
        }
        // Detaches the presenter attached in onCreate before the parent runs its own cleanup.
        presenter.detach();
        super.clearKeyListener();
    }

    @Override
    public void setKeyboardSpaceHeight(int height) {
        ViewUtils3.expandView(viewKeyboardSpace, height);
    }

    @Override
    public void updateKeyboardSpace() {
        ViewUtils3.collapseView(viewKeyboardSpace, viewKeyboardSpace.getHeight());
    }

    @OnClick(R.id.text_add)
    void onAdd() {
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_squads_price);
        // Binding must come first because setupListeners and initPriceFields use the bound views.
        ButterKnife.bind(this, this);
        setupListeners();
        initPriceFields();
        presenter.attach(this);
        // ADJUST_NOTHING stops the window from resizing for the keyboard; room is made instead by
        // the spacer that setKeyboardSpaceHeight expands.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setKeyboardListener(true);
        }
    }
}
