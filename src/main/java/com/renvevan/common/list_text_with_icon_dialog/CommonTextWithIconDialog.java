/*
 * Shows a titled list of CardEvent entries in a popup, with an optional search bar, an optional
 * description panel and a bottom sheet. The constructor only stores settings and builds the
 * adapter. onCreate then picks one of two layouts, binds the views, wires search, the presenter,
 * the dismiss and key listeners and the list, and posts the slide-in animation. Closing via the
 * back key or close() slides the popup out before dismissing. Every dismissal releases the
 * listeners that onCreate registered. Keyboard callbacks grow and shrink a spacer view under the
 * list, and updateSelection marks the rows whose id matches the given event.
 */
package com.renvevan.common.list_text_with_icon_dialog;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.BaseDialog;
import app.core.CardEvent;
import app.core.CommonTextWithIconView;
import app.core.GenericListCommonTextWithIconItem;
import app.core.ItemListAdapter;
import app.core.ObjectivesEventHandler;

public class CommonTextWithIconDialog extends BaseDialog implements CommonTextWithIconView {
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_search_clear)
    ImageView imageSearchClear;
    @Bind(R.id.view_bottom_space)
    View viewBottomSpace;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.layout_description)
    ViewGroup layoutDescription;

    /**
     * Full unfiltered list. Filtering always starts from it, so an empty query restores every
     * entry, duplicates included.
     */
    private List<CardEvent> items;
    private ItemListAdapter adapter;
    private String title;
    private ItemSelectListener listener;
    /**
     * Created with the dialog, attached in onCreate and unregistered when the dialog is dismissed.
     */
    private ObjectivesEventHandler presenter = new ObjectivesEventHandler();
    /**
     * Set while the slide-in runs; slideInPopup returns early while it is true, so a second
     * slide-in cannot overlap the first.
     */
    private boolean animating = false;
    private boolean searchEnabled;
    private String searchHint;
    private String description;
    /**
     * Chooses the fixed-height layout in onCreate; when false, the dynamic-height layout is used.
     */
    private boolean fixedHeight;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isKeyboardVisible()) {
                app.core.ViewUtils3.setHeight(viewBottomSpace, app.core.PreferencesManager.getKeyboardHeight());
                viewBottomSpace.setVisibility(View.VISIBLE);
            } else {
                viewBottomSpace.setVisibility(View.GONE);
            }
        }
    };
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // A null sequence counts as empty. The clear icon shows only for a non-empty query, and
        // the list is refiltered on every keystroke.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String filter = s == null ? "" : s.toString();
            imageSearchClear.setVisibility(filter.isEmpty() ? View.GONE : View.VISIBLE);
            filterItems(filter);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
            // Only the up event of the back key is consumed. Returning true there stops the
            // dialog's own back handling, so dismissal waits until the slide-out ends. Unlike
            // close(), this path does not hide the keyboard.
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                slideOutPopup(() -> dismissDialog());
                return true;
            }
            return false;
        }

        private void dismissDialog() {
            dismiss();
        }
    };

    /**
     * No views exist yet, so everything that touches the layout waits for onCreate; the adapter is
     * built here so it already exists when onCreate calls setupRecycler.
     */
    public CommonTextWithIconDialog(app.core.DialogContext dialogContext, String title, List<CardEvent> items, boolean searchEnabled, String searchHint, boolean fixedHeight, String description, ItemSelectListener listener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.title = title;
        this.items = items;
        this.searchEnabled = searchEnabled;
        this.searchHint = searchHint;
        this.fixedHeight = fixedHeight;
        this.listener = listener;
        this.description = description;
        adapter = new ItemListAdapter(new SelectionHandler(this, listener));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, as the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is resized when the keyboard opens rather than panned.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (fixedHeight) {
            setContentView(R.layout.dialog_text_with_icon);
        } else {
            setContentView(R.layout.dialog_text_with_icon_dynamic_height);
        }
        // All bound fields are null until this call, so every later step depends on it running
        // first.
        ButterKnife.bind(this, this);
        setupSearch();
        // Only null hides the panel; an empty string still shows it with no text.
        if (description != null) {
            layoutDescription.setVisibility(View.VISIBLE);
            textDescription.setText(description);
        } else {
            layoutDescription.setVisibility(View.GONE);
        }
        textTitle.setText(title);
        presenter.attach(this);
        // Every way the dialog closes ends here, including a collapse of the bottom sheet, so
        // listeners are always released.
        setOnDismissListener(dialogInterface -> onDismissed(dialogInterface));
        setupRecycler();
        adapter.setItems(toAdapterItems(items));
        setOnKeyListener(keyListener);
        // Posting delays the slide-in until the popup has been attached and laid out.
        layoutPopup.post(() -> showPopup());
        applyTheme();
        setupBottomSheet();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        presenter.reload();
    }

    private void setupBottomSheet() {
        // The callback is added before the first toggle. So a later toggle that collapses the
        // sheet, such as a title tap while it is expanded, dismisses the dialog directly and skips
        // close(), keyboard hiding and the slide-out.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // When the sheet starts collapsed, this first toggle expands it.
        toggleBottomSheet();
    }

    /**
     * Tapping the backdrop closes the popup through the same path as close().
     */
    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    @Override
    public void close() {
        // The keyboard is hidden first so its window does not linger while the popup slides away.
        hideKeyboard();
        slideOutPopup(() -> dismiss());
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // The keyboard height is reduced by how far the popup overflows the visible frame. For
        // example, with a frame 1200 high, a popup 1400 high and a keyboard 800 high, the spacer
        // grows to 800 - 200 = 600.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = rect.height();
        int popupHeight = layoutPopup.getHeight();
        if (screenHeight < popupHeight) {
            keyboardHeight -= (popupHeight - screenHeight);
        }
        // The spacer is reset to zero and made visible so the animation always starts from 0.
        app.core.ViewUtils3.setHeight(viewBottomSpace, 0);
        viewBottomSpace.setVisibility(View.VISIBLE);
        final int finalKeyboardHeight = keyboardHeight;
        // Posting lets the zero height apply in a layout pass before the 150 ms growth starts.
        viewBottomSpace.post(() -> moveBottomSpace(finalKeyboardHeight));
    }

    @Override
    public void onKeyboardHidden(int height) {
        // Shrinks the spacer from its current height to 0 over 150 ms and only then sets it to
        // GONE, so it does not vanish mid-animation.
        app.core.ViewUtils3.animateHeightWithCallback(viewBottomSpace, viewBottomSpace.getHeight(), 0, 150L, new app.core.ViewUtils3.AnimationCallback() {
            @Override
            public void onFinished() {
                viewBottomSpace.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void updateSelection(CardEvent cardEvent) {
        // Selects every row whose id matches the given event and deselects all others, notifying
        // only the rows that changed; a null event changes nothing. Rows of other types are
        // skipped.
        if (cardEvent != null && adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItems().get(i) instanceof GenericListCommonTextWithIconItem) {
                    CardEvent listCardEvent = ((GenericListCommonTextWithIconItem) adapter.getItems().get(i)).getModel();
                    if (app.core.ViewUtils3.areEqual(listCardEvent.getId(), cardEvent.getId())) {
                        if (!listCardEvent.isSelected()) {
                            listCardEvent.setSelected(true);
                            adapter.notifyItemChanged(i);
                        }
                    } else {
                        if (listCardEvent.isSelected()) {
                            listCardEvent.setSelected(false);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
            // After the per-row updates, the whole list is refreshed once more.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.image_search_clear)
    void onClearSearch() {
        // The watcher receives an empty query, which hides the clear icon and restores the full
        // list.
        editSearch.setText(null);
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void setupSearch() {
        if (searchEnabled) {
            layoutSearch.setVisibility(View.VISIBLE);
            // With the search bar shown, the list gets a fixed height taken from a dimension
            // resource, not from the layout.
            app.core.ViewUtils3.setHeight(recyclerView, FbApplication.getDataController().getDimensionPixelSize(R.dimen.popup_scrollable_list_with_search_bar_height));
            editSearch.setHint(searchHint);
            editSearch.addTextChangedListener(searchWatcher);
        } else {
            layoutSearch.setVisibility(View.GONE);
        }
        // Keyboard listening is turned on only when search is enabled; releaseListeners turns it
        // off again.
        GlobalActivity.getInstance().setKeyboardListener(searchEnabled);
    }

    private void hideKeyboard() {
        // Without a focused view there is no window token, so the keyboard is left untouched.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void slideInPopup(View popupView, AnimationEndCallback callback) {
        if (animating) {
            return;
        }
        animating = true;
        Animation a = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_from_bottom);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
        // Brought to the front so the popup draws above its siblings while sliding in.
        popupView.bringToFront();
        popupView.startAnimation(a);
        popupView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike slideInPopup, this does not check or set animating.
     */
    private void slideOutPopup(AnimationEndCallback callback) {
        Animation a = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_to_bottom);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The popup is hidden at the end so it does not reappear once the animation stops,
                // and only then is the callback run.
                layoutPopup.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layoutPopup.startAnimation(a);
    }

    /**
     * Matching is a case-insensitive substring test using Locale.ROOT, items with null text are
     * skipped, and only the first item with a given text is kept. For example, texts Goal, Goal
     * and Own goal with the filter go give Goal and Own goal. A null or empty filter restores the
     * full list.
     */
    private void filterItems(String filter) {
        if (filter != null && filter.length() != 0) {
            ArrayList<CardEvent> filteredItems = new ArrayList<>();

            for (CardEvent item : items) {
                if (item.getText() != null && item.getText().toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT)) && !containsItem(filteredItems, item)) {
                    filteredItems.add(item);
                }
            }

            adapter.setItems(toAdapterItems(filteredItems));
        } else {
            adapter.setItems(toAdapterItems(items));
        }
    }

    /**
     * Compares by text only, so entries with different ids but equal text count as the same; null
     * arguments return false.
     */
    private boolean containsItem(ArrayList<CardEvent> filteredItems, CardEvent item) {
        if (filteredItems == null || item == null) {
            return false;
        }
        for (CardEvent cardEvent : filteredItems) {
            if (cardEvent.getText() != null && cardEvent.getText().equals(item.getText())) {
                return true;
            }
        }
        return false;
    }

    // The keyboard counts as shown when it covers more than 15% of the root view.
    private boolean isKeyboardVisible() {
        Rect r = new Rect();
        layoutMain.getWindowVisibleDisplayFrame(r);
        int screenHeight = layoutMain.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        return keypadHeight > screenHeight * 0.15;
    }

    private void onDismissed(DialogInterface dialogInterface) {
        releaseListeners();
    }

    private void showPopup() {
        slideInPopup(layoutPopup, () -> {});
    }

    private void moveBottomSpace(int keyboardHeight) {
        app.core.ViewUtils3.animateHeight(viewBottomSpace, 0, keyboardHeight, 150L);
    }

    /**
     * Undoes what onCreate set up. Removing the watcher is harmless when search was disabled and
     * it was never added.
     */
    private void releaseListeners() {
        setOnKeyListener(null);
        if (presenter != null) {
            presenter.unregisterScreen();
        }
        editSearch.removeTextChangedListener(searchWatcher);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    /**
     * Each call passes a light and a dark resource pair for one view inside layoutMain.
     */
    private void applyTheme() {
        app.core.ThemeUtils2.setBackgroundColor(layoutMain, R.color.popup_backlight_light_new, R.color.popup_backlight_dark_new);
        app.core.ThemeUtils2.setChildBackgroundDrawable(layoutMain, R.id.layout_popup,
                R.drawable.filter_popup_bg_light,
                R.drawable.filter_popup_bg_dark);
        app.core.ThemeUtils2.setTextColor(layoutMain, R.id.text_title, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        app.core.ThemeUtils2.setImageColor(layoutMain, R.id.image_close, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        app.core.ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.layout_search, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        app.core.ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.layout_description, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        app.core.ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.recycler, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        app.core.ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.view_bottom_space, R.color.popup_bg_secondary_light_new, R.color.popup_bg_secondary_dark_new);
        app.core.ThemeUtils2.setImageColor(layoutMain, R.id.image_search_clear, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        app.core.ThemeUtils2.setChildBackgroundDrawable(layoutMain, R.id.layout_search_bar, R.drawable.edit_bg_light_new, R.drawable.edit_bg_dark_new);
        app.core.ThemeUtils2.setTextColor(layoutMain, R.id.edit_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        app.core.ThemeUtils2.setHintColor(layoutMain, R.id.edit_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        app.core.ThemeUtils2.setCursorDrawable(layoutMain, R.id.edit_search, R.drawable.popup_cursor_light, R.drawable.popup_cursor_dark);
        app.core.ThemeUtils2.setImageColor(layoutMain, R.id.image_search, R.color.text_primary_light_new, R.color.text_primary_dark_new);
    }

    /**
     * Any state other than collapsed, including an expanded or settling sheet, is switched to
     * collapsed.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * A null list yields an empty list rather than null, so the adapter always receives a list.
     */
    private List<GenericListCommonTextWithIconItem> toAdapterItems(List<CardEvent> items) {
        ArrayList<GenericListCommonTextWithIconItem> adapterItems = new ArrayList<>();
        if (items != null) {
            for (CardEvent item : items) {
                adapterItems.add(new GenericListCommonTextWithIconItem(item));
            }
        }
        return adapterItems;
    }

    /**
     * Run after a slide animation finishes.
     */
    interface AnimationEndCallback {
        void onFinished();
    }

    /**
     * Receives the CardEvent chosen in the list; it is passed to SelectionHandler, not called from
     * this class.
     */
    public interface ItemSelectListener {
        void onItemSelected(CardEvent cardEvent);
    }
}
