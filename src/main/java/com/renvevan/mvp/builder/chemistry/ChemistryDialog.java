/*
 * Shows a team chemistry value as text and a progress bar, above a list with one row per color
 * count from the chemistry calculator. The constructor stores the calculator and the value.
 * onCreate sets the layout and binds the views, then sets up listeners, the list and the chemistry
 * display before filling the adapter. The scale runs from 0 to 100 or out of 33, depending on the
 * current screen and its year.
 */
package com.renvevan.mvp.builder.chemistry;

import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.ChemistryCalculator;
import app.core.ChemistryItem;
import app.core.ColorCounts;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.ViewUtils3;

public class ChemistryDialog extends FilterDialog {

    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.progress_chemistry)
    ProgressBar progressChemistry;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;

    private ChemistryCalculator chemistryData;
    private int chemistry;
    private ItemListAdapter adapter;

    /**
     * Only stores the values and creates the adapter; the views exist only after onCreate.
     */
    public ChemistryDialog(DialogContext dialogContext, ChemistryCalculator chemistryData, int chemistry) {
        super(dialogContext);
        this.chemistryData = chemistryData;
        this.chemistry = chemistry;
        adapter = new ItemListAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chemistry);
        // Must run before the setup calls below, which all use the bound views.
        ButterKnife.bind(this, this);

        setupListeners();
        setupRecycler();
        showChemistry(chemistry);

        // Filled last, after setupRecycler has attached the adapter to the recycler.
        adapter.setItems(toItemModels(chemistryData.getChemistryStats()));
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    /**
     * The same value sets both the text and the progress. For example, 27 on the large scale shows
     * "27/33" with the bar at 27 of 33; on the other scales it shows "27" with the bar out of 100.
     */
    private void showChemistry(int chemistry) {
        // screens 893 and 41 always show chemistry on the 0-100 scale
        if (FbApplication.getInstance().getCurrentScreen() == 893 ||
                FbApplication.getInstance().getCurrentScreen() == 41) {
            textChemistry.setText(String.format(Locale.ENGLISH, "%d", chemistry));
            progressChemistry.setMax(100);
        } else {
            if (ViewUtils3.isLargeChemistryScale(FbApplication.getInstance().getCurrentScreenYear())) {
                textChemistry.setText(String.format(Locale.ENGLISH, "%d/33", chemistry));
                progressChemistry.setMax(33);
            } else {
                textChemistry.setText(String.format(Locale.ENGLISH, "%d", chemistry));
                progressChemistry.setMax(100);
            }
        }
        progressChemistry.setProgress(chemistry);
    }

    /**
     * Builds one row per color count, in input order; an empty list gives an empty dialog list.
     */
    private List<ChemistryItem> toItemModels(List<ColorCounts> chemistryStats) {
        List<ChemistryItem> items = new ArrayList<>();
        for (ColorCounts colorCount : chemistryStats) {
            items.add(new ChemistryItem(colorCount));
        }
        return items;
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
    }
}
