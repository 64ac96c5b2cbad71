/*
 * Pops up a searchable list of clubs that a ClubPresenter supplies. onCreate builds the view,
 * binds it and attaches the presenter, then asks the presenter to load the list. From then on the
 * presenter drives the dialog through showItems and showEmpty. Typing in the search field calls
 * presenter.search on every change. The clear button resets the field without searching and
 * reloads the full list, and dismissing the dialog tells the presenter to shut down.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.club;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseDialog;
import common.ClubListProvider;
import common.ClubPresenter;
import app.core.Countable;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.ItemListView4;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class ClubDialog extends BaseDialog implements ItemListView4 {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.search_panel_clear)
    ImageView valueClearButton;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.divider)
    View divider;

    /**
     * Stored from the constructor; none of the shown methods read it.
     */
    private Context context;
    private ItemListAdapter adapter;
    /**
     * Created together with the dialog, but it is attached to the view only in onCreate. Calls
     * that reach the presenter earlier find no view attached.
     */
    private ClubPresenter presenter = new ClubPresenter();

    public ClubDialog(DialogContext context) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cheapest_common);
        ButterKnife.bind(this, this);
        // Keeps the keyboard closed when the dialog opens and stops the window from resizing when
        // the keyboard does appear.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        adapter = new ItemListAdapter(new ClubListProvider());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        editSearch.addTextChangedListener(searchWatcher);
        // Lets the search field take focus when the user touches it, although the keyboard starts
        // hidden.
        editSearch.setFocusableInTouchMode(true);
        presenter.attachView(this);
        presenter.reload();

        // Dismissal by any path (the close flow, showEmpty or a back press) ends up calling
        // presenter.onDestroy.
        setOnDismissListener(dialog -> onDismissed(dialog));

        applyTheme();
    }

    /**
     * The light palette is used only when the screen is not special and the theme is not dark.
     * Every other combination gets the dark palette. For example, a special screen with a light
     * theme still ends up dark.
     */
    private void applyTheme() {
        if ((!FbApplication.getInstance().isSpecialScreen())
                && (!ThemeUtils2.isDarkTheme())) {
            textTitle.setTextColor(FbApplication.getDataController().getColor(
                    R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getDataController()
                    .getColor(R.color.popup_backlight_light));
            layoutCard.setBackgroundColor(FbApplication.getDataController()
                    .getColor(R.color.popup_bg_color_light));
            editSearch.setTextColor(FbApplication.getDataController().getColor(
                    R.color.popup_text_primary_light));
            editSearch.setHintTextColor(FbApplication.getDataController().getColor(
                    R.color.popup_text_secondary_light));
            editSearch.setBackgroundDrawable(FbApplication.getDataController()
                    .getDrawable(R.drawable.popup_frame_bg_light));
            recyclerView.setBackgroundDrawable(FbApplication.getDataController()
                    .getDrawable(R.drawable.popup_frame_bg_light));
            ViewUtils3.setTint(valueClearButton, FbApplication.getDataController().getColor(
                    R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(
                    R.color.popup_lines_light));
        } else {
            textTitle.setTextColor(FbApplication.getDataController().getColor(
                    R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getDataController()
                    .getColor(R.color.popup_backlight_dark));
            layoutCard.setBackgroundColor(FbApplication.getDataController()
                    .getColor(R.color.popup_bg_color_dark));
            editSearch.setTextColor(FbApplication.getDataController().getColor(
                    R.color.popup_text_primary_dark));
            editSearch.setHintTextColor(FbApplication.getDataController().getColor(
                    R.color.popup_text_secondary_dark));
            editSearch.setBackgroundDrawable(FbApplication.getDataController()
                    .getDrawable(R.drawable.popup_frame_bg_dark));
            recyclerView.setBackgroundDrawable(FbApplication.getDataController()
                    .getDrawable(R.drawable.popup_frame_bg_dark));
            ViewUtils3.setTint(valueClearButton, FbApplication.getDataController().getColor(
                    R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(
                    R.color.popup_lines_dark));
        }
    }

    /**
     * The null check guards the call, although the field is set when the dialog is created.
     */
    private void onDismissed(DialogInterface dialog){
        if(presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Declared as a field initializer, so it already exists when onCreate registers it. It is also
     * a single instance, which clearSearch can remove and add again.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is treated as an empty query. Typing "ab" and then deleting both
            // letters ends with search("") and a hidden clear button.
            String query = s == null ? "" : s.toString();
            valueClearButton.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.search(query);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void showItems(List<? extends Countable> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);

    }

    @Override
    public void showEmpty() {
        dismiss();
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        presenter.close();
    }

    @OnClick(R.id.search_panel_clear)
    public void onClear() {
       clearSearch(true);
       presenter.reload();
    }

    /**
     * When needNotifyWatcher is true, the watcher is detached while the text is cleared, so
     * presenter.search is not called. When it is false, setText(null) fires the watcher with empty
     * text, which calls presenter.search("") and hides the clear button again.
     */
    public void clearSearch(boolean needNotifyWatcher){
        valueClearButton.setVisibility(View.GONE);
        if (needNotifyWatcher){
            editSearch.removeTextChangedListener(searchWatcher);
            editSearch.setText(null);
            editSearch.addTextChangedListener(searchWatcher);
        } else {
            editSearch.setText(null);
        }
    }
}
