/*
 * Runs a dialog for choosing the picture and name of a player card. The user either taps a
 * portrait in a five-column grid, or switches to the upload tab and types an image URL. The grid
 * is filled by CardCreatorPlayerPresenter for the given player, source and year, and an optional
 * name goes in a separate field. The fields name, imageUrl and specialImage are shared state: the
 * two text watchers, the grid selection listener and onReset write them, and onApply hands them to
 * ApplyListener. After each change, updateApplyResetVisibility shows the Apply/Reset container
 * only while a name or an image URL is set.
 */
package com.renvevan.mvp.card_creator.dialogs.player;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.Arrays;
import java.util.List;

import app.core.Countable;
import app.core.CardCreatorCallback;
import app.core.CardCreatorPlayerPresenter;
import app.core.CardCreatorPlayerView;
import app.core.DialogContext;
import app.core.FilterFormatter;
import app.core.GenericListCardCreatorPlayerItem;
import app.core.ItemListAdapter;
import app.core.PlayerStatsUtil;
import app.core.PreferencesManager;
import app.core.ViewUtils3;

public class CardCreatorPlayerDialog extends FilterDialog implements CardCreatorPlayerView {

    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_select)
    TextView textSelect;
    @Bind(R.id.text_upload)
    TextView textUpload;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.text_year)
    TextView textSearchYear;
    @Bind(R.id.layout_years_dropdown_list)
    LinearLayout layoutListDropDownList;
    @Bind(R.id.image_year_drop_down)
    ImageView imageYearDropDown;
    @Bind(R.id.scroll_years)
    NestedScrollView scrollYears;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.layout_apply_reset_buttons_container)
    ViewGroup layoutApplyResetButtonsContainer;
    @Bind(R.id.layout_select)
    ViewGroup layoutSelect;
    @Bind(R.id.layout_upload)
    ViewGroup layoutUpload;
    @Bind(R.id.image_preview)
    ImageView imagePreview;
    @Bind(R.id.edit_image_url)
    EditText editImageUrl;
    @Bind(R.id.divider_apply_reset)
    View dividerApplyReset;

    /**
     * Built in the constructor, before onCreate, so setupPlayerGrid can attach it and the
     * selection callback is in place before any cell is bound.
     */
    private ItemListAdapter adapter;
    /**
     * The player the card is for. Its common name becomes the name hint, its year the starting
     * year, and it is passed with source to every loadPlayers call.
     */
    private SearchPlayer player;
    private String source;
    private CardCreatorPlayerPresenter presenter = new CardCreatorPlayerPresenter();
    /**
     * Filled by initYear and shown as the drop-down items. It stays null until onCreate runs, so
     * toggling the drop-down depends on onCreate having completed.
     */
    private String[] years;
    /**
     * Holds the year as shown in textSearchYear. ViewUtils3.toYearValue converts it for the
     * presenter, and setSelectedYear compares against it to skip reloading the same year.
     */
    private String selectedYear = null;
    /**
     * Null means no custom name. An emptied name field is stored as null, not as an empty string,
     * so the Apply/Reset check treats clearing the field like never typing.
     */
    private String name = null;
    private String imageUrl = null;
    /**
     * True only when imageUrl came from a grid player that has a special image. Typing a URL,
     * submitting it with Done, and reset all set it back to false.
     */
    private boolean specialImage = false;
    private ApplyListener applyListener;
    private CardCreatorCallback libraryListener;

    /**
     * Mirrors the name field into name on every keystroke, mapping empty text to null. For
     * example, deleting the last character sets name to null, and if imageUrl is also null the
     * Apply/Reset container hides.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null && s.length() > 0) {
                name = s.toString();
            } else {
                name = null;
            }
            updateApplyResetVisibility();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Typing a URL replaces any grid choice in imageUrl and clears specialImage. The grid
     * highlight and the preview stay as they were until Done is pressed. Clearing the field sets
     * imageUrl to null and leaves specialImage unchanged.
     */
    private TextWatcher imageUrlWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null && s.length() > 0) {
                imageUrl = s.toString();
                specialImage = false;
            } else {
                imageUrl = null;
            }
            updateApplyResetVisibility();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * Stores the inputs and builds the grid adapter. A tapped cell reaches the listener below
     * through PlayerSelectionCallback.
     */
    public CardCreatorPlayerDialog(DialogContext dialogContext, SearchPlayer player, String source, CardCreatorCallback libraryListener, ApplyListener applyListener) {
        super(dialogContext);
        this.player = player;
        this.source = source;
        this.libraryListener = libraryListener;
        this.applyListener = applyListener;
        adapter = new ItemListAdapter(new PlayerSelectionCallback(new PlayerSelectListener() {
            @Override
            public void onPlayerSelected(SearchPlayer player) {
                // A tapped portrait becomes the chosen image: its URL and special-image flag
                // overwrite whatever was typed or chosen before. Other highlighted cells are then
                // cleared and the Apply/Reset container is re-evaluated.
                imageUrl = PlayerStatsUtil.getPlayerImageUrl(player);
                specialImage = player.isHasSpecialImage();
                deselectOtherPlayers(player);
                updateApplyResetVisibility();
            }
        }));
    }

    /**
     * Done on the keyboard submits the URL. With text present it loads the preview and clears the
     * grid highlight; with an empty field it blanks the preview.
     */
    private void setupImageUrlInput() {
        editImageUrl.addTextChangedListener(imageUrlWatcher);
        editImageUrl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    {
                        if (imageUrl != null) {
                            specialImage = false;
                            ViewUtils3.loadImage(imageUrl, imagePreview);
                            deselectAllItems();
                        } else {
                            imagePreview.setImageBitmap(null);
                        }
                    }
                }
                // Returning false leaves the Done action unconsumed, so the keyboard's default
                // handling of it still runs.
                return false;
            }
        });
    }

    private void setupNameInput() {
        // With no player the field simply has no hint. The name itself stays null until the user
        // types, so an untouched field sends a null name on Apply.
        if (player != null) {
            editName.setHint(player.getCommonName());
        }
        editName.addTextChangedListener(nameWatcher);
    }

    private void setupPlayerGrid() {
        recyclerView.setAdapter(adapter);
        // Five portraits per row; the layout manager is built with the application context.
        GridLayoutManager layoutManager = new GridLayoutManager(FbApplication.getInstance(), 5);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Requires a non-null player, since it reads player.getYear(). The player's own year starts
     * out selected, so the first load in onCreate uses it.
     */
    private void initYear() {
        years = FilterFormatter.getRecentYearOptions();
        textSearchYear.setText(ViewUtils3.formatYear(player.getYear()));
        selectedYear = ViewUtils3.formatYear(player.getYear());
        textSearchYear.setVisibility(View.VISIBLE);
        imageYearDropDown.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_card_creator_player);
        // Views must be bound before the setup steps below use them. initYear must also run before
        // loadPlayers, because the first load reads selectedYear.
        ButterKnife.bind(this, this);
        setupListeners();
        setupNameInput();
        setupPlayerGrid();
        initYear();
        setupImageUrlInput();
        // Hides the divider and shows the button row. Whether the buttons are actually visible is
        // then decided by their container in updateApplyResetVisibility.
        dividerApplyReset.setVisibility(View.GONE);
        layoutApplyResetButtons.setVisibility(View.VISIBLE);
        // The view is attached before the first load request is made.
        presenter.attachView(this);
        presenter.loadPlayers(player, source, ViewUtils3.toYearValue(selectedYear));
    }

    @OnClick(R.id.text_select)
    void onSelect() {
        // Switching tabs only swaps which pane is visible. name, imageUrl and the grid highlight
        // are kept, so a URL typed on the upload tab still applies after returning to Select.
        selectTab(R.id.text_select);
        layoutSelect.setVisibility(View.VISIBLE);
        layoutUpload.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_upload)
    void onUpload() {
        selectTab(R.id.text_upload);
        layoutSelect.setVisibility(View.GONE);
        layoutUpload.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.image_year_drop_down)
    public void onImageYear() {
        toggleYearDropDown();
    }

    @OnClick(R.id.text_year)
    public void onTextYear() {
        toggleYearDropDown();
    }

    private void toggleYearDropDown() {
        // The visibility of scrollYears is the open/closed state, so the label and the arrow share
        // one toggle with no separate flag.
        if (scrollYears.getVisibility() == View.GONE) {
            showYearDropDown(Arrays.asList(years));
        } else {
            hideYearDropDown();
        }
    }

    private void selectTab(int tabId) {
        // The pressed tab gets the selected background and the other gets none. Any other id falls
        // back to marking Select.
        if (tabId == R.id.text_select) {
            textSelect.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
            textUpload.setBackground(null);
        } else if (tabId == R.id.text_upload) {
            textSelect.setBackground(null);
            textUpload.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
        } else {
            textSelect.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
            textUpload.setBackground(null);
        }
    }

    public void hideYearDropDown() {
        // Rotation 0 returns the arrow to its closed position; showYearDropDown turns it to 180.
        imageYearDropDown.setRotation(0);
        scrollYears.setVisibility(View.GONE);
    }

    @Override
    public void setPlayers(List<Countable> playersList) {
        adapter.setItems(playersList);
    }

    public void setSelectedYear(String year) {
        // Picking the year already shown returns at once with no reload. Picking a different one
        // updates the label and asks the presenter for that year's players.
        if (selectedYear != null && selectedYear.equals(year)) {
            return;
        }
        // load players only if the selected year changed
        this.selectedYear = year;
        textSearchYear.setText(year);
        presenter.loadPlayers(player, source, ViewUtils3.toYearValue(selectedYear));
    }

    public void showYearDropDown(List<String> itemList) {
        imageYearDropDown.setRotation(180);
        scrollYears.setVisibility(View.VISIBLE);

        int textColor = PreferencesManager.isDefaultEnabled() ? R.color.text_primary_dark_new : R.color.text_primary_light_new;
        ViewUtils3.showDropDownList(layoutListDropDownList, itemList, R.style.TextTitle1, textColor, 12, new ViewUtils3.ItemSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                // Only String items change the year, but any pick closes the list.
                if (item instanceof String) {
                    setSelectedYear((String) item);
                }
                hideYearDropDown();
            }
        });
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        // Clears the grid highlight and all three state fields. Setting the text fields to null
        // also fires both watchers, which store null again. updateApplyResetVisibility then hides
        // the container, because name and imageUrl are both null.
        deselectAllItems();
        name = null;
        imageUrl = null;
        specialImage = false;
        editName.setText(null);
        editImageUrl.setText(null);
        imagePreview.setImageBitmap(null);
        updateApplyResetVisibility();
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        // Passes the current state even when parts are null. For example, a typed name with no
        // image chosen or typed gives onApply4(name, null, false).
        if (applyListener != null) {
            applyListener.onApply4(name, imageUrl, specialImage);
        }
        hideLoading();
    }

    @OnClick(R.id.text_open_library)
    void onLibrary() {
        // Without a library callback the button does nothing.
        if (libraryListener == null) {
            return;
        }
        libraryListener.openLibrary();
    }

    @Override
    protected void clearKeyListener() {
        // Detaches the presenter and drops applyListener, so Apply no longer reports to a listener
        // after this.
        super.clearKeyListener();
        presenter.detachView();
        this.applyListener = null;
    }

    private void deselectAllItems() {
        // Clears every highlighted cell, then refreshes the whole list once, since any number of
        // cells may have changed.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof GenericListCardCreatorPlayerItem) {
                if (((GenericListCardCreatorPlayerItem) adapter.getItem(i)).isSelected()) {
                    ((GenericListCardCreatorPlayerItem) adapter.getItem(i)).setSelected(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike deselectAllItems, this keeps the tapped player's cell, compared by id through
     * ViewUtils3.equalIds. It refreshes only the cells whose highlight it removed, and skips items
     * without a player. For example, if A is highlighted and B is tapped, only A is cleared and
     * notified.
     */
    private void deselectOtherPlayers(SearchPlayer currentPlayer) {
        if (adapter == null || currentPlayer == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof GenericListCardCreatorPlayerItem && ((GenericListCardCreatorPlayerItem) adapter.getItem(i)).getSearchPlayer() != null) {
                if (!ViewUtils3.equalIds(((GenericListCardCreatorPlayerItem) adapter.getItem(i)).getSearchPlayer().getId(), currentPlayer.getId())) {
                    if (((GenericListCardCreatorPlayerItem) adapter.getItem(i)).isSelected()) {
                        ((GenericListCardCreatorPlayerItem) adapter.getItem(i)).setSelected(false);
                        adapter.notifyItemChanged(i);
                    }
                }
            }

        }
    }

    private void updateApplyResetVisibility() {
        // For example, name null with imageUrl set from the grid shows the container; name and
        // imageUrl both null hide it.
        if (name == null && imageUrl == null) {
            layoutApplyResetButtonsContainer.setVisibility(View.GONE);
        } else {
            layoutApplyResetButtonsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reported through PlayerSelectionCallback when a portrait is tapped.
     */
    public interface PlayerSelectListener {
        void onPlayerSelected(SearchPlayer player);
    }

    /**
     * Receives the name, the image URL and the special-image flag on Apply; either string may be
     * null.
     */
    public interface ApplyListener {
        void onApply4(String name, String imageUrl, boolean specialImage);
    }
}
