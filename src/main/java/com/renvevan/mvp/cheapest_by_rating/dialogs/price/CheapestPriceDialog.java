/*
 * Shows a bottom popup dialog where the user types a minimum and maximum price and applies or
 * cancels the choice. onCreate builds the window, binds views, attaches a CheapestPricePresenter
 * and sets up the list and field listeners. It then posts the slide-up animation. User actions go
 * to the presenter, which calls back through the CheapestPriceView methods to hide the popup,
 * resize the bottom spacer or fill the fields. Closing runs the slide-down animation first and
 * dismisses only when it ends. The dismiss listener then detaches the presenter and turns the
 * global keyboard listener off again.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.price;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseDialog;
import app.core.CardEvent;
import app.core.CheapestPriceView;
import app.core.DialogContext;
import app.core.GenericListCommonTextWithIconItem;
import app.core.ItemListAdapter;
import app.core.CheapestPricePresenter;
import app.core.PriceRangeFormatter;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class CheapestPriceDialog extends BaseDialog implements CheapestPriceView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.edit_price_min)
    EditText editPriceMin;
    @Bind(R.id.edit_price_max)
    EditText editPriceMax;
    @Bind(R.id.view_bottom_space)
    View viewBottomSpace;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.text_select)
    TextView textApply;

    private ItemListAdapter adapter;
    /**
     * Created with the dialog but attached only in onCreate. It is detached on dismiss.
     */
    private CheapestPricePresenter presenter = new CheapestPricePresenter();

    /**
     * Turned into list rows once in onCreate. A null list gives an empty list.
     */
    private List<CardEvent> priceEntries;

    /**
     * Read in onCreate, so it has to be assigned before the dialog is first shown to take effect.
     */
    DialogInterface.OnKeyListener keyListener;

    public CheapestPriceDialog(DialogContext context) {
        super(context, R.style.CommonPopupDialog);
    }

    private void showPopup() {
        // bringToFront makes the popup draw above its siblings in layoutMain before it slides up
        // from the bottom.
        Animation popupAnimation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_from_bottom);
        layoutPopup.bringToFront();
        layoutPopup.startAnimation(popupAnimation);
        layoutPopup.setVisibility(View.VISIBLE);
    }

    /**
     * The popup is set to GONE only when the slide-down ends, and the callback runs after that, so
     * a dismiss callback never cuts the animation short.
     */
    private void hidePopup(AnimationEndCallback callback) {
        Animation popupAnimation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_to_bottom);
        popupAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutPopup.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layoutPopup.startAnimation(popupAnimation);
    }

    private void hideKeyboard() {
        // The window token of the focused view is needed to hide the soft keyboard. If no view has
        // focus, nothing is done.
        View v = this.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) editPriceMin.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void hidePopupAndKeyboard() {
        // The keyboard is hidden at once, while the dialog dismisses later, when the popup's
        // slide-down finishes.
        hidePopup(this::dismissDialog);
        hideKeyboard();
    }

    @Override
    public void hideBottomSpace(int height) {
        // The height argument is not used. The spacer shrinks from its current height to 0 over
        // 150 ms and is set to GONE only after that.
        ViewUtils3.animateHeightWithCallback(viewBottomSpace, viewBottomSpace.getHeight(), 0, 150L, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationFinished() {
                viewBottomSpace.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showBottomSpace(int height) {
        // The spacer starts at height 0 and VISIBLE. The grow animation is posted so that it runs
        // after the view has been laid out.
        ViewUtils3.setHeight(viewBottomSpace, 0);
        viewBottomSpace.setVisibility(View.VISIBLE);
        viewBottomSpace.post(() -> animateBottomSpace(height));
    }

    @Override
    public void setPriceRange(String range) {
        // The formatter splits the one range string into the lower and upper values for the two
        // fields.
        editPriceMin.setText(PriceRangeFormatter.toLowerBound(range));
        editPriceMax.setText(PriceRangeFormatter.toUpperBound(range));
    }

    @OnClick(R.id.image_close)
    public void onCancel() {
        presenter.refreshView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView, and views have to be bound
        // before the presenter or any setup method touches them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_cheapest_price);
        ButterKnife.bind(this, this);
        presenter.attach(this);

        setOnDismissListener(this::onDialogDismissed);
        // Paired with the false call in onDialogDismissed.
        GlobalActivity.getInstance().setKeyboardListener(true);

        setupRecycler();
        setupTextListeners();
        // The adapter is made and attached in setupRecycler before items are set. A null entry
        // list gives an empty list.
        adapter.setItems(toItems(priceEntries));

        setOnKeyListener(keyListener);

        // Posted so the slide-up starts once the popup has been attached and laid out.
        layoutPopup.post(this::showPopup);

        applyTheme();
    }

    @OnClick(R.id.layout_main)
    void onLayoutMain() {
        hidePopupAndKeyboard();
    }


    private void setupTextListeners() {
        editPriceMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Apply is enabled from this field's text alone. For example, with max "500" and
                // min cleared to "", the button is disabled.
                String text = s == null ? "" : s.toString();
                if (text.length() > 0) {
                    textApply.setEnabled(true);
                } else {
                    textApply.setEnabled(false);
                }
                updateEditBackground(editPriceMin, text.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editPriceMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s == null ? "" : s.toString();
                if (text.length() > 0) {
                    textApply.setEnabled(true);
                } else {
                    textApply.setEnabled(false);
                }
                updateEditBackground(editPriceMax, text.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Focus changes also update the frame, so an empty field gains the frame on focus and
        // loses it on blur.
        editPriceMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateEditBackground(editPriceMin, editPriceMin.getText().length());
            }
        });

        editPriceMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateEditBackground(editPriceMax, editPriceMax.getText().length());
            }
        });
    }


    @OnClick(R.id.text_select)
    public void onSave() {
        // The raw field strings are passed on as they are, including empty ones, and the presenter
        // handles parsing.
        presenter.submitAndRefresh(editPriceMin.getText().toString(), editPriceMax.getText().toString());
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void dismissDialog() {
        dismiss();
    }

    private void onDialogDismissed(final DialogInterface dialog) {
        // Detaching ends the presenter's link to this view once the dialog is gone.
        CheapestPricePresenter localPresenter = presenter;
        if (localPresenter != null) {
            localPresenter.detach();
        }
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    private void animateBottomSpace(int height) {
        // Grows the spacer from 0 to the given height over 150 ms, the same length as the shrink
        // in hideBottomSpace.
        ViewUtils3.animateHeight(viewBottomSpace, 0, height, 150L);
    }

    private void applyTheme() {
        // Each call takes a light and a dark resource and applies the one that fits the current
        // theme to layoutMain or the child with the given id.
        ThemeUtils2.setBackgroundColor(layoutMain, R.color.popup_backlight_light_new, R.color.popup_backlight_dark_new);
        ThemeUtils2.setChildBackground(layoutMain, R.id.layout_popup, R.drawable.filter_popup_bg_light, R.drawable.filter_popup_bg_dark);
        ThemeUtils2.setChildTextColor(layoutMain, R.id.text_title, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setChildImageColor(layoutMain, R.id.image_close, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.nested_scroll, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.layout_bottom, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        ThemeUtils2.setChildBackground(layoutMain, R.id.edit_price_min, R.drawable.edit_bg_light_new, R.drawable.edit_bg_dark_new);
        ThemeUtils2.setChildTextColor(layoutMain, R.id.edit_price_min, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setChildHintColor(layoutMain, R.id.edit_price_min, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setChildCursor(layoutMain, R.id.edit_price_min, R.drawable.popup_cursor_light, R.drawable.popup_cursor_dark);
        ThemeUtils2.setChildBackground(layoutMain, R.id.edit_price_max, R.drawable.edit_bg_light_new, R.drawable.edit_bg_dark_new);
        ThemeUtils2.setChildTextColor(layoutMain, R.id.edit_price_max, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setChildHintColor(layoutMain, R.id.edit_price_max, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setChildCursor(layoutMain, R.id.edit_price_max, R.drawable.popup_cursor_light, R.drawable.popup_cursor_dark);
        ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.view_bottom_space, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
    }

    private void updateEditBackground(EditText edit, int length) {
        // A field is framed while focused or non-empty. For example, an unfocused field holding
        // "0" keeps the frame, and only an empty, unfocused field gets the plain background.
        if (edit.hasFocus() || length > 0) {
            ThemeUtils2.setBackground(edit, R.drawable.edit_bg_light_framed, R.drawable.edit_bg_dark_framed);
        } else {
            ThemeUtils2.setBackground(edit, R.drawable.edit_bg_light_new, R.drawable.edit_bg_dark_new);
        }
    }

    /**
     * Makes one row per entry, in list order. A null list gives an empty result rather than an
     * exception.
     */
    private List<GenericListCommonTextWithIconItem> toItems(List<CardEvent> regions) {
        List<GenericListCommonTextWithIconItem> result = new ArrayList<>();
        if (regions != null) {
            for (final CardEvent region : regions) {
                result.add(new GenericListCommonTextWithIconItem(region));
            }
        }
        return result;
    }

    /**
     * Called by hidePopup after the popup has been set to GONE at the end of its slide-down.
     */
    interface AnimationEndCallback {
        void onFinished();
    }


}
