/*
 * Screen that lists saved comparison entries and lets the user search, delete and open them.
 * onCreateView inflates and binds the layout, attaches itself to a CompareLoadPresenter, and wires
 * the search box and a RecyclerView. It then asks the presenter to load entries for the type read
 * from the arguments. The presenter changes the list by calling back through setItems, removeItem,
 * removeItemByKey and closeScreen. The adapter receives a CompareLoadItemListener wrapping the
 * same presenter, so row actions go back to it; the presenter is detached in onDestroyView.
 */
package com.renvevan.mvp.compare.load;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.CompareLoadItem;
import app.core.CompareLoadItemListener;
import app.core.CompareLoadPresenter;
import app.core.CompareLoadView;
import app.core.Countable;
import app.core.ItemListAdapter;

public class CompareLoadFragment extends BaseFragment implements CompareLoadView {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and are null before that.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.image_remove_all)
    ImageView imageRemoveAll;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_clear)
    ImageView imageClear;
    @Bind(R.id.divider_clear)
    View dividerClear;
    @Getter
    private CompareLoadPresenter presenter = new CompareLoadPresenter();

    private ItemListAdapter adapter;
    /**
     * The search runs from onTextChanged, so every keystroke triggers one; a null sequence is
     * treated as an empty query.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String query = s == null ? "" : s.toString();
            applySearchFilter(query);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Reads the list type stored under "CompareLoadFragment.type", falling back to 742 when there
     * are no arguments or the key is absent; the bundle is read again on each call.
     */
    private int getFragmentType() {
        if (getArguments() != null && getArguments().containsKey("CompareLoadFragment.type")) {
            return getArguments().getInt("CompareLoadFragment.type", 742);
        }
        return 742;
    }

    private void applySearchFilter(String query) {
        // The clear icon and its divider show only while the query is non-empty; INVISIBLE rather
        // than GONE keeps their space reserved.
        imageClear.setVisibility(query.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        dividerClear.setVisibility(query.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        presenter.search(query);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_compare_load, container, false);
        // Binding must come before attachView and every view access below, because the fields are
        // null until it runs.
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        textTitle.setText(FbApplication.getDataController().getStringById(R.string.compare_load_title_24));

        editSearch.addTextChangedListener(searchWatcher);
        setupRecycler();
        // Type 825 hides the remove-all button; any other value, including the default 742, shows
        // it.
        if (getFragmentType() == 825) {
            imageRemoveAll.setVisibility(View.GONE);
        } else {
            imageRemoveAll.setVisibility(View.VISIBLE);
        }
        // load comes after setupRecycler so any setItems callback finds a non-null adapter.
        presenter.load(getFragmentType());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching after the view is destroyed stops the presenter from calling into views that
        // no longer exist.
        presenter.detachView();
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter(new CompareLoadItemListener(presenter));
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @OnClick(R.id.image_back)
    void onBack() {
        closeScreen();
    }

    @OnClick(R.id.image_remove_all)
    void onDeleteAll() {
        presenter.deleteAll();
    }

    @OnClick(R.id.image_clear)
    void onImageClear() {
        // Setting empty text fires searchWatcher, which hides the clear controls and runs an empty
        // search.
        editSearch.setText("");
    }

    @Nullable
    @Override
    public View getProgressView() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void removeItem(int position) {
        // A position of -1 is ignored. A full notifyDataSetChanged follows only when the removal
        // left the adapter empty.
        if (position != -1 && adapter.getItemCount() >= position) {
            adapter.removeItem(position);
            if (adapter.getItemCount() == 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setItems(List<? extends Countable> items) {
        adapter.setItems(items);
    }

    @Override
    public void removeItemByKey(String checkSetKey) {
        // Scans for the first CompareLoadItem whose compare set key equals checkSetKey, skipping
        // other Countable items and null keys. For example, items [other, A key "x", B key "y"]
        // with checkSetKey "y" remove position 2. With no match, the list is left unchanged.
        int position = -1;
        for (int j = 0; j < adapter.getItems().size(); j++) {
            if (!(adapter.getItems().get(j) instanceof CompareLoadItem)) {
                continue;
            }
            if (((CompareLoadItem) adapter.getItems().get(j)).getCompareSet().getKey() != null
                    && ((CompareLoadItem) adapter.getItems().get(j)).getCompareSet().getKey().equals(checkSetKey)) {
                position = j;
                break;
            }
        }
        if (position != -1) {
            adapter.removeItem(position);
            if (adapter.getItemCount() == 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void closeScreen() {
        // navigateUp runs only when a GlobalActivity instance exists; otherwise closing does
        // nothing.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Nullable
    @Override
    public String getPageName() {
        return null;
    }
}
