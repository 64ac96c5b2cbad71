/*
 * Shows a themed popup with a title and a checkable list of items, and enforces rules about which
 * items may be checked together. The constructor only stores the arguments. onCreate binds the
 * views, builds the adapter, fills it from the stored items, applies the theme and attaches the
 * presenter. onPageSelected unchecks entries that conflict with a position, depending on the
 * numeric type. Apply sends every row's model to the presenter. Close clears the checks, resets
 * the first entry for type 735, and then runs apply after a delay.
 */
package com.renvevan.common.selection_list_dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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
import app.core.Countable;
import app.core.DialogContext;
import app.core.GenericListItemSelectionList;
import app.core.ItemListAdapter;
import app.core.PreferencesManager;
import core.SelectionListItemListener;
import app.core.SelectionListItemModel;
import core.SelectionListPresenter;
import core.SelectionListView;
import app.core.ThemeUtils2;

public class SelectionListDialog extends BaseDialog implements SelectionListView
{
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.button_close)
    Button buttonClose;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private Context context;
    private SelectionListPresenter presenter = new SelectionListPresenter();
    private ItemListAdapter adapter;
    private int type;
    private String title;
    private List<SelectionListItemModel> items;

    /**
     * No view work happens here because the bound fields stay null until onCreate runs
     * ButterKnife.
     */
    public SelectionListDialog(int type, DialogContext context, String title, List<SelectionListItemModel> items) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
        this.type = type;
        this.title = title;
        this.items = items;
    }

    /**
     * Marks only the final entry as last; for three items the flags are false, false, true. A null
     * or empty list yields an empty list, and the view holder hides the divider on the last row.
     */
    private List<GenericListItemSelectionList> buildAdapterItems(List<SelectionListItemModel> items) {
        List<GenericListItemSelectionList> listItems = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                listItems.add(new GenericListItemSelectionList(items.get(i), i == items.size() - 1));
            }
        }

        return listItems;
    }

    private void applyTheme() {
        // The dark palette is used when any one of the three checks holds, and the light palette
        // only when all three are false.
        if(FbApplication.getInstance().isSpecialScreen() || PreferencesManager.isDefaultEnabled() || ThemeUtils2.isDarkTheme()) {
            textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_dark));
            layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_dark));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
            recyclerView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_dark));
        } else {
            textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_light));
            layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_light));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
            recyclerView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_light));
        }

        // The title is set after the colours and in both cases, so every theme shows the stored
        // title.
        textTitle.setText(title);
    }

    private void onDialogDismissed(DialogInterface dialog) {
        if (presenter != null) {
            presenter.onDismissed();
        }
    }

    /**
     * Requires a non-null items list and a position below its size. The early return avoids
     * redrawing a row that is already unchecked.
     */
    private void deselectItem(int position) {
        if (!items.get(position).isChecked()) {
            return;
        }

        items.get(position).setChecked(false);
        // Only the changed row is redrawn, not the whole list.
        adapter.notifyItemChanged(position);
    }

    private void loadItems() {
        // A null list leaves the adapter with no rows.
        if (items == null) {
            return;
        }
        adapter.setItems(buildAdapterItems(items));
    }

    @Override
    public void onPageSelected(int position) {
        // The first entry excludes all others, and any other entry excludes the first
        if (type == 735 && items != null && items.size() > 1) {
            if (position == 0) {
                for (int i = 1; i < items.size(); i++) {
                    deselectItem(i);
                }
            } else {
                deselectItem(0);
            }
        }

        // Entries that cannot be selected together
        if (type == 483) {
            // These branches read indices up to 7, so a type 483 list must hold at least eight
            // items. For example, choosing 3 unchecks 2, 1, 6 and 7 where they are checked.
            if (position == 0) {
                deselectItem(1);
                deselectItem(6);
                deselectItem(7);
            } else if (position == 1) {
                deselectItem(0);
                deselectItem(3);
                deselectItem(2);
            } else if (position == 3) {
                deselectItem(2);
                deselectItem(1);
                deselectItem(6);
                deselectItem(7);
            } else if (position == 2) {
                deselectItem(3);
                deselectItem(1);
                deselectItem(6);
                deselectItem(7);
            } else if (position == 6) {
                deselectItem(7);
                deselectItem(0);
                deselectItem(3);
                deselectItem(2);
            } else if (position == 7) {
                deselectItem(6);
                deselectItem(0);
                deselectItem(3);
                deselectItem(2);
            }

            // Positions 4 and 5 form a separate exclusive pair, checked after and apart from the
            // chain above.
            if (position == 4) {
                deselectItem(5);
            } else if (position == 5) {
                deselectItem(4);
            }
        }
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.button_apply)
    public void onApply()
    {
        // Collects the model of every adapter row, checked or not, so the presenter receives the
        // full state rather than only the changes.
        ArrayList<SelectionListItemModel> changes = new ArrayList<>();
        for (Countable item : adapter.getItems()) {
            changes.add(((GenericListItemSelectionList) item).getItemModel());
        }

        presenter.applyChanges(changes);
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        // Unchecks every row model in place, so the later apply reports all of them cleared.
        for (Countable item : adapter.getItems()) {
            ((GenericListItemSelectionList) item).getItemModel().setChecked(false);
        }

        // For type 735 the first entry is checked again, because it is the entry that excludes all
        // the others.
        if (type == 735 && adapter.getItemCount() > 0) {
            ((GenericListItemSelectionList) adapter.getItems().get(0)).getItemModel().setChecked(true);
        }

        // Redraws every row so the cleared checkboxes show before the delayed apply.
        adapter.notifyDataSetChanged();

        // Runs apply 500 ms later on the recycler view's handler, so the cleared state is visible
        // first.
        recyclerView.postDelayed(this::onApply, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before content is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.selection_dialog_list);

        // Binding has to happen before any use of recyclerView or the themed views below.
        ButterKnife.bind(this, this);

        // The listener gets this dialog so row events can reach it. The adapter must exist before
        // loadItems calls setItems on it.
        adapter = new ItemListAdapter(new SelectionListItemListener(this));
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadItems();
        applyTheme();

        // The presenter is attached only after the views are filled and themed.
        presenter.attach(this);
        // Dismissal by any route, including closeDialog, is forwarded to the presenter.
        setOnDismissListener((dialog) -> onDialogDismissed(dialog));
    }
}
