/*
 * A dialog for picking emoji, with a search field and a tabbed pager where tab 0 is search and
 * each later tab is one category. onCreateView binds the views and attaches the presenter. It then
 * loads the categories, hooks up the search watcher, counts the emoji codes already in the
 * passed-in text so the presenter can enforce its limit, and builds the tabs. The presenter calls
 * back through hideKeyboard, closeDialog and showEmojiLimitError. Dismissing the dialog detaches
 * the presenter and drops the adapter.
 */
package com.renvevan.mvp.common.dialogs.emoji;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.core.AppDataFacade;
import app.core.AppServices;
import core.EmojiDialogView;
import app.core.EmojiPagerAdapter;
import core.EmojiPresenter;
import app.core.EmojiCategory;
import app.core.PlayerSearchItem;
import app.core.PreferencesManager;
import app.core.Stub;
import app.core.ViewUtils3;

public class EmojiDialogFragment extends DialogFragment implements EmojiDialogView {
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.text_clear)
    TextView textClear;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.card_main)
    CardView cardMain;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    private EmojiPresenter presenter = new EmojiPresenter();
    private EmojiPagerAdapter pagerAdapter;
    private List<EmojiCategory> categories;

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is treated as empty text.
            String searchText = s == null ? "" : s.toString();
            textClear.setVisibility(searchText.isEmpty() ? View.GONE : View.VISIBLE);
            // Any non-empty text jumps to the search tab, but a query runs only from two
            // characters on. For example, "s" just selects tab 0, while "sm" calls
            // presenter.search. Clearing the text resets the search.
            if (searchText.length() > 0) {
                selectTab(0);
                if (searchText.length() > 1) {
                    presenter.search(searchText);
                }
            } else {
                presenter.clearSearch();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_emoji, container);
        ButterKnife.bind(this, view);
        // Posted so the card is sized to the stored keyboard height once the view is attached,
        // rather than during inflation.
        view.post(this::applyCardTheme);
        presenter.attachView(this);
        // Categories must be loaded before setupTabs, which sizes its arrays from this list.
        categories = FbApplication.getInstance().getEmojiCategories();
        setupSearch();
        restoreSelectedCount();
        setupTabs();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the title-less popup style is set before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.CommonPopupDialog);
        setCancelable(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Detaching here stops presenter callbacks reaching a dismissed dialog. A later
        // onCreateView attaches it again.
        presenter.detachView();
        pagerAdapter = null;
    }

    private void setupTabs() {
        // Both arrays are one longer than the category list, with category i stored at i+1 and
        // slot 0 kept for search. For example, three categories give four tabs. An empty category
        // leaves a null title and icon URL in its slot.
        String[] tabNames = new String[categories.size() + 1];
        tabNames[0] = "Search";
        String[] iconUrls = new String[categories.size() + 1];
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getItems().size() > 0) {
                tabNames[i + 1] = categories.get(i).getTitle();
                iconUrls[i + 1] = categories.get(i).getItems().get(0).getImageUrl();
            }
        }
        pagerAdapter = new EmojiPagerAdapter(getChildFragmentManager(), tabNames);
        pager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pager);
        // Tab 0 gets the local search icon. Every other tab loads its category's first item image
        // asynchronously, and the callback sets it on that tab's own inflated icon.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ViewGroup tabContent = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.emoji_tab, null);
            ImageView icon = tabContent.findViewById(R.id.image_icon);
            if (i == 0) {
                icon.setImageDrawable(FbApplication.getInstance().getDrawableById(R.drawable.ic_search_green));
            } else {
                FbApplication.getInstance().loadBitmap(iconUrls[i], new AppDataFacade.BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        icon.setImageBitmap(bitmap);
                    }
                });
            }
            tabs.getTabAt(i).setCustomView(tabContent);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving to any category tab hides the keyboard. Returning to search leaves it
                // alone.
                if (tab.getPosition() != 0) {
                    hideKeyboard();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens on the first category instead of search. With no categories, tab 1 does not exist
        // and selectTab does nothing.
        selectTab(1);
    }

    private void setupSearch() {
        editSearch.addTextChangedListener(searchWatcher);
    }

    private void applyCardTheme() {
        ViewUtils3.setViewHeight(cardMain, PreferencesManager.getKeyboardHeight());
    }

    // Counts the emoji codes already in the text, each written between a pair of colons
    private void restoreSelectedCount() {
        // With no arguments or no stored text, the presenter's selected count is left unchanged.
        if (getArguments() == null) {
            return;
        }
        String text = getArguments().getString("KEY_CURRENT_TEXT");
        if (text == null) {
            return;
        }
        // even is true after an opening colon, and the next colon closes the code and counts it.
        // For example, ":smile: hi :+1:" has four colons and gives 2. A trailing unpaired colon is
        // not counted.
        boolean even = false;
        int selectedCount = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.substring(i, i + 1).equals(":")) {
                if (even) {
                    selectedCount++;
                    even = false;
                } else {
                    even = true;
                }
            }
        }
        presenter.setSelectedCount(selectedCount);
    }

    private void selectTab(int index) {
        // getTabAt returns null for an index outside the tabs, which makes this a no-op instead of
        // an exception.
        TabLayout.Tab tab = tabs.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    @OnClick(R.id.text_clear)
    public void onClear() {
        // The resulting text change hides the clear label and clears the search through
        // searchWatcher.
        editSearch.setText("");
    }

    @OnClick(R.id.image_keyboard)
    public void onImageKeyboard() {
        closeDialog();
        // The keyboard icon and the backdrop behave the same way: close the dialog, then post a
        // Stub event.
        AppServices.register(new Stub());
    }

    @OnClick(R.id.layout_main)
    public void onLayoutMain() {
        closeDialog();
        AppServices.register(new Stub());
    }

    @Override
    public void hideKeyboard() {
        EditText editText = editSearch;
        // A NullPointerException from a null field or a null input service is swallowed, so hiding
        // the keyboard never throws.
        try {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void showEmojiLimitError() {
        // The limit is formatted into the message as 3. The snackbar is anchored to the main
        // layout, with a negative background colour.
        Snackbar snackbar = Snackbar.make(layoutMain, String.format(FbApplication.getInstance().getStringById(R.string.emoji_max_exeeded), 3), Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(FbApplication.getInstance().getColorById(R.color.snackbar_bg_negative));
        snackbar.show();
    }
}
