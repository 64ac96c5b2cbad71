/*
 * Runs a bottom popup where the user searches players by name for a chosen year and picks one as
 * an avatar. onCreate binds the views and wires the search watcher, presenter, key and dismiss
 * listeners and year list, then posts the slide-in. Typing three or more characters, or changing
 * year while text is present, asks AvatarPresenter to search, and results arrive through setItems
 * into the adapter. A tapped player goes straight to the AvatarSelectionListener. Closing slides
 * the popup down before dismissing, and dismissal runs cleanup, which detaches the presenter and
 * clears the popup-open flag.
 */
package com.renvevan.mvp.settings.avatar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;

import java.util.Arrays;
import java.util.List;

import shared.AppSettings;
import x.AvatarPresenter;
import x.AvatarView;
import x.ChemistryItem;
import x.PlayerGenerationsAdapter;
import x.ThemeUtils;
import x.YearUtils;

public class AvatarDialog extends Dialog implements AvatarView {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.recycler) RecyclerView recyclerView;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.layout_search) ViewGroup layoutSearch;
    @Bind(R.id.edit_search) EditText editSearch;
    @Bind(R.id.image_search_clear) ImageView imageSearchClear;

    @Bind(R.id.divider_clear) View dividerClear;
    @Bind(R.id.view_bottom_space) View viewBottomSpace;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.text_year) TextView textYear;
    @Bind(R.id.layout_years_dropdown) ViewGroup layoutYearsDropdown;
    @Bind(R.id.layout_years_dropdown_list) LinearLayout layoutListDropDownList;
    @Bind(R.id.image_year_drop_down) ImageView imageYearDropDown;

    /**
     * Attached to this view in onCreate and detached on dismiss through cleanup.
     */
    private AvatarPresenter presenter = new AvatarPresenter();
    private PlayerGenerationsAdapter adapter;
    /**
     * True from the start to the end of animateIn's slide-in, during which further animateIn calls
     * return at once.
     */
    private boolean animating = false;
    /**
     * Year string currently shown in textYear. It starts as the first entry of years and goes
     * through Utils.parseYear with every search.
     */
    private String selectedYear;

    private String titleText = FbApplication.getResourceManager().getString(R.string.avatar_popup_title);
    private String searchHint = FbApplication.getResourceManager().getString(R.string.avatar_search_hint);
    private AvatarSelectionListener selectionListener;
    /**
     * Filled once in setupYears, and its first entry is the default year.
     */
    private String[] years;

    /**
     * When the keyboard is judged visible, sizes the bottom spacer to the stored keyboard height
     * and shows it; otherwise hides it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isKeyboardVisible()) {
                Utils.setHeight(viewBottomSpace, AppSettings.getKeyboardHeight());
                viewBottomSpace.setVisibility(View.VISIBLE);
            } else {
                viewBottomSpace.setVisibility(View.GONE);
            }
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is treated as empty, which hides the clear icon and its divider
            // together.
            String name = s == null ? "" : s.toString();
            int visibility = name.isEmpty() ? View.GONE : View.VISIBLE;
            imageSearchClear.setVisibility(visibility);
            dividerClear.setVisibility(visibility);

            // Searching starts at three characters: "ab" sends nothing, while "abc" calls
            // searchPlayers with the selected year.
            if (name.length() > 2) {
                presenter.searchPlayers(name, Utils.parseYear(selectedYear));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Every call passes a view under layoutMain, by id, to ThemeUtils together with a light and a
     * dark variant of a colour or drawable.
     */
    private void applyTheme() {
        ThemeUtils.applyRootBackgroundColor(layoutMain, R.color.popup_backlight_light_new, R.color.popup_backlight_dark_new);
        ThemeUtils.applyBackgroundDrawable(layoutMain, R.id.layout_popup, R.drawable.filter_popup_bg_light,
                R.drawable.filter_popup_bg_dark);
        ThemeUtils.applyTextColor(layoutMain, R.id.text_title, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils.applyImageTint(layoutMain, R.id.image_close, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils.applyBackgroundColor(layoutMain, R.id.layout_search, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        ThemeUtils.applyBackgroundColor(layoutMain, R.id.recycler, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        ThemeUtils.applyBackgroundColor(layoutMain, R.id.view_bottom_space, R.color.popup_bg_secondary_light_new,
                R.color.popup_bg_secondary_dark_new);
        ThemeUtils.applyImageTint(layoutMain, R.id.image_search_clear, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils.applyBackgroundDrawable(layoutMain, R.id.layout_search_bar, R.drawable.edit_bg_light_new,
                R.drawable.edit_bg_dark_new);
        ThemeUtils.applyTextColor(layoutMain, R.id.edit_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils.applyHintColor(layoutMain, R.id.edit_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils.applyCursorDrawable(layoutMain, R.id.edit_search, R.drawable.popup_cursor_light, R.drawable.popup_cursor_dark);
        ThemeUtils.applyImageTint(layoutMain, R.id.image_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils.applyTextColor(layoutMain, R.id.text_year, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils.applyImageTint(layoutMain, R.id.image_year_drop_down, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils.applyBackgroundDrawable(layoutMain, R.id.layout_years_dropdown, R.drawable.popup_frame_bg_solid_light_new,
                R.drawable.popup_frame_bg_solid_dark_new);
        ThemeUtils.applyBackgroundColor(layoutMain, R.id.divider_clear, R.color.text_primary_light_new, R.color.text_primary_dark_new);
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the key-up of Back is consumed. The popup slides down first, and the dialog is
            // dismissed only when that slide ends.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                animateOut(this::dismissDialog);
                return true;
            }

            // Every other key, including the key-down of Back, is left to the dialog's default
            // handling.
            return false;
        }

        private void dismissDialog() {
            AvatarDialog.this.dismiss();
        }
    };

    public AvatarDialog(AppCompatActivity activity, AvatarSelectionListener selectionListener) {
        super(activity, R.style.CommonPopupDialog);
        this.selectionListener = selectionListener;
        // A tapped player is forwarded straight to the listener given here. Nothing in this lambda
        // closes the dialog.
        adapter = new PlayerGenerationsAdapter(player -> selectionListener.onAvatarSelected(player));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView. ButterKnife.bind must run after it,
        // because the binder looks up views that exist only once the layout is set, and
        // setupSearch, setupRecycler and setupYears all use those bound views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_avatar);
        ButterKnife.bind(this, this);
        setupSearch();
        textTitle.setText(titleText);
        presenter.attachView(this);
        setOnDismissListener(this::onDialogDismissed);
        setupRecycler();
        setOnKeyListener(keyListener);
        // Runs showPopup on a later turn of the UI thread, after onCreate has returned.
        layoutPopup.post(this::showPopup);
        setupYears();
        applyTheme();
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void setupSearch() {
        layoutSearch.setVisibility(View.VISIBLE);
        Utils.setHeight(recyclerView, FbApplication.getResourceManager().getDimension(R.dimen.popup_scrollable_list_with_search_bar_height));
        editSearch.setHint(searchHint);
        editSearch.addTextChangedListener(searchTextWatcher);
        // Marks a popup as open in GlobalActivity. cleanup resets the flag on dismiss, so the two
        // calls must stay paired.
        GlobalActivity.getInstance().setPopupOpened(true);
    }

    private void setupYears() {
        // years[0] is read straight away, so getYears must return at least one entry or this
        // throws ArrayIndexOutOfBoundsException.
        years = YearUtils.getYears(10, 24);
        textYear.setText(years[0]);
        selectedYear = years[0];
    }

    private void onDialogDismissed(DialogInterface dialog) {
        cleanup();
    }

    private void showPopup() {
        // AvatarDialogShowCallback has an empty onEnd, so finishing the slide-in only clears the
        // animating flag.
        animateIn(layoutPopup, new AvatarDialogShowCallback(this));
    }

    private void animateIn(View viewToAnimate, AnimationEndCallback callback) {
        if (animating) {
            return;
        }
        animating = true;
        Animation animSlideUp = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_from_bottom);
        animSlideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The popup is raised above its siblings and made visible right after its animation
        // starts, so it is drawn while it slides.
        viewToAnimate.bringToFront();
        viewToAnimate.startAnimation(animSlideUp);
        viewToAnimate.setVisibility(View.VISIBLE);
    }

    private void animateOut(AnimationEndCallback callback) {
        Animation animSlideDown = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_to_bottom);
        animSlideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The popup is hidden once the slide-down ends and before the callback runs, so it
                // does not show again at its resting place when the animation stops.
                layoutPopup.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutPopup.startAnimation(animSlideDown);
    }

    private void animateBottomSpace(int delta) {
        // Grows the spacer from zero to delta, using the same 150 duration that onKeyboardHidden
        // uses to shrink it.
        Utils.animateHeight(viewBottomSpace, 0, delta, 150);
    }

    // The keyboard counts as visible when it covers more than 15% of the screen height.
    private boolean isKeyboardVisible() {
        double SOFT_KEY_BOARD_THRESHOLD = 0.15;
        Rect r = new Rect();
        layoutMain.getWindowVisibleDisplayFrame(r);
        int screenHeight = layoutMain.getRootView().getHeight();
        // r.bottom is the lowest visible pixel, so the gap below it is taken as the keyboard. With
        // a 2000 px root and r.bottom at 1500, the gap is 500, which is above the 300 limit, so
        // the keyboard counts as visible.
        int heightDiff = screenHeight - r.bottom;
        return heightDiff > screenHeight * SOFT_KEY_BOARD_THRESHOLD;
    }

    @Override
    public void onKeyboardHidden(int keyboardHeightWhenClosed) {
        // Shrinks the spacer from its current height to zero, and only then removes it from
        // layout.
        Utils.animateHeightWithListener(viewBottomSpace, viewBottomSpace.getHeight(), 0, 150, new Utils.AnimationEndListener() {

            @Override
            public void onEnd() {
                viewBottomSpace.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        Rect r = new Rect();
        Window window = getWindow();
        View currentFocus = window.getDecorView();
        currentFocus.getWindowVisibleDisplayFrame(r);
        int currentFocusHeight = r.height();
        int popupHeight = layoutPopup.getHeight();
        int delta = keyboardHeight;
        // When the visible frame is already shorter than the popup, the overflow is subtracted
        // from the keyboard height. A keyboard of 800, popup of 1200 and frame of 1000 give delta
        // 800 - 200 = 600; with a frame of 1300, delta stays 800.
        if (currentFocusHeight < popupHeight) {
            delta = keyboardHeight - (popupHeight - currentFocusHeight);
        }
        // The spacer is reset to zero and shown before the post, so the animation starts from an
        // empty spacer.
        Utils.setHeight(viewBottomSpace, 0);
        viewBottomSpace.setVisibility(View.VISIBLE);
        final int newHeight = delta;

        viewBottomSpace.post(() -> animateBottomSpace(newHeight));
    }

    @Override
    public void close() {
        // The keyboard is hidden before the slide-down. dismiss then fires the dismiss listener,
        // which runs cleanup.
        hideKeyboard();
        animateOut(this::dismiss);
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            // Runs only when some view has focus, since hideSoftInputFromWindow needs that view's
            // window token.
            InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Undoes what onCreate and setupSearch registered: the key listener, the presenter's view, the
     * text watcher and the popup-open flag.
     */
    private void cleanup() {
        GlobalActivity.getInstance().onPopupDismissed();
        this.setOnKeyListener(null);
        if (presenter != null) {
            presenter.detachView();
        }
        editSearch.removeTextChangedListener(searchTextWatcher);
        GlobalActivity.getInstance().setPopupOpened(false);
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    @OnClick(R.id.image_search_clear)
    void onClearSearch() {
        // Setting null text fires the watcher with empty text, which hides the clear icon and
        // divider and starts no search. The adapter is then emptied directly.
        editSearch.setText(null);
        adapter.clear();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        // Delegates to the presenter, and this method itself neither animates nor dismisses.
        presenter.cancel();
    }

    @Override
    public void setItems(List<? extends ChemistryItem> itemList) {
        adapter.setItems(itemList);
    }

    @OnClick(R.id.text_year)
    public void onTextYear() {
        toggleYearDropdown();
    }

    private void toggleYearDropdown() {
        // The dropdown's visibility doubles as its open state: GONE opens it with all years, and
        // anything else closes it.
        if (layoutYearsDropdown.getVisibility() == View.GONE) {
            showYearDropdown(Arrays.asList(years));
        } else {
            hideYearDropdown();
        }
    }

    public void showYearDropdown(List<String> years) {
        // Rotating the arrow 180 degrees marks the open state, and hideYearDropdown sets it back
        // to 0.
        imageYearDropDown.setRotation(180);
        layoutYearsDropdown.setVisibility(View.VISIBLE);
        int textColor = AppSettings.isDarkMode() ? R.color.text_primary_dark_new : R.color.text_primary_light_new;
        Utils.fillDropDownList(layoutListDropDownList, years, R.style.TextTitle1, textColor, 12, data -> {
            if (data instanceof String) {
                // A visible clear icon means the search box holds text, so selectYear is used to
                // switch year and rerun the search. With an empty box, the year is only recorded
                // and shown.
                if (imageSearchClear.getVisibility() == View.VISIBLE) {
                    selectYear((String) data);
                } else {
                    selectedYear = (String) data;
                    textYear.setText(selectedYear);
                }
            }

            // Every pick, including a non-String entry, closes the dropdown.
            hideYearDropdown();
        } );
    }

    public void hideYearDropdown() {
        imageYearDropDown.setRotation(0);
        layoutYearsDropdown.setVisibility(View.GONE);
    }

    public void selectYear(String year) {
        // Picking the year already selected does nothing. A different year refocuses the search
        // box and asks the presenter to show the keyboard, then searches again only if the box
        // holds three or more characters.
        if (selectedYear == null || !selectedYear.equals(year)) {
            selectedYear = year;
            textYear.setText(selectedYear);

            presenter.showKeyboard(editSearch);
            editSearch.requestFocus();

            if (editSearch.getText().toString().length() > 2) {
                presenter.searchPlayers(editSearch.getText().toString(), Utils.parseYear(selectedYear));
            }
        }
    }

    /**
     * Run by the slide animations when they finish; a null callback is allowed and skipped.
     */
    interface AnimationEndCallback {

        void onEnd();
    }

    /**
     * Receives the player tapped in the result list.
     */
    public interface AvatarSelectionListener {

        void onAvatarSelected(SearchPlayer player);
    }
}
