/*
 * Shows a solver screen for one challenge. onCreate reads the set and challenge from the arguments
 * and builds the list adapter. onCreateView binds the views, attaches the presenter with this
 * fragment as its ListCallbacks and, when a challenge is present, asks it to load that challenge;
 * onDestroyView detaches it. Through these callbacks the fragment fills the score and player
 * inputs, the cost, points and players summary, and the item list, and it recounts completed items
 * after each list update. The solve button sends the parsed inputs to the presenter, and a warning
 * appears when the typed score exceeds the required one.
 */
package com.renvevan.mvp.sbc.streamlined_solver;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.ChallengeData;
import app.core.Countable;
import app.core.FormatUtils;
import core.AppConfig;
import app.core.ItemListAdapter;
import app.core.ListCallbacks;
import app.core.AppServices;
import app.core.ScreenEvent;
import app.core.SbcSetResponse;
import app.core.SbcSolverItem;
import app.core.SbcStreamlinedSolverPresenter;
import app.core.TextUtils2;

public class SbcStreamlinedSolverFragment extends BaseFragment implements ListCallbacks {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.image_item_score)
    ImageView imageItemScore;
    @Bind(R.id.text_completed)
    TextView textCompleted;
    @Bind(R.id.text_points_achieved)
    TextView textPointsAchieved;
    @Bind(R.id.text_players_used)
    TextView textPlayersUsed;
    @Bind(R.id.text_total_cost)
    TextView textTotalCost;
    @Bind(R.id.edit_item_score)
    EditText editItemScore;
    @Bind(R.id.edit_max_players)
    EditText editMaxPlayers;
    @Bind(R.id.text_higher_than_required)
    TextView textHigherThanRequired;

    /**
     * Created in onCreate rather than with the view, so the same adapter and its items outlive
     * view re-creation; setupRecyclerView attaches it to each new RecyclerView.
     */
    protected ItemListAdapter adapter;

    @Getter
    private SbcStreamlinedSolverPresenter tracker = new SbcStreamlinedSolverPresenter();

    private SbcSetResponse itemSet;
    private ChallengeData itemChallenge;
    /**
     * Last value given by onItemChanged; it stays 0 until then, so any typed score above 0 shows
     * the warning.
     */
    private int requiredScore = 0;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onItemChanged(int item, Integer maxPlayers) {
        // Stored before setText, because setText fires afterTextChanged and
        // refreshHigherThanRequired reads this field; in the reverse order the warning would
        // compare against the old value.
        this.requiredScore = item;
        editItemScore.setText(TextUtils2.toText(item));
        // A null maxPlayers clears the field instead of showing a number.
        if (maxPlayers == null) {
            editMaxPlayers.setText(null);
        } else {
            editMaxPlayers.setText(TextUtils2.toText(maxPlayers));
        }
    }

    @Override
    public void onRangeChanged(int price, int itemScore, int totalItemScore, int players, int maxPlayers) {
        textTotalCost.setText(FormatUtils.formatCompactFloat(price));
        // Locale.US grouping makes the text independent of the device locale: itemScore 1250 and
        // totalItemScore 3400 become "1,250/3,400", and players 7 with maxPlayers 11 become
        // "7/11".
        textPointsAchieved.setText(String.format(Locale.ENGLISH,
                "%s/%s",
                NumberFormat.getNumberInstance(Locale.US).format(itemScore),
                NumberFormat.getNumberInstance(Locale.US).format(totalItemScore)));
        textPlayersUsed.setText(String.format(Locale.ENGLISH, "%d/%d", players, maxPlayers));
    }

    @Override
    public void setItems(List<Countable> items) {
        // A null list is replaced by an empty one, so the adapter always receives a list and
        // onRefresh then reports 0 of 0.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
        // Recounts completed items for the new list.
        onRefresh();
    }

    @Override
    public String getTitle2() {
        return "Sbc Streamlined Solver";
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads itemChallenge; without arguments both fields
        // stay null.
        readArguments();
        adapter = new ItemListAdapter();
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_sbc_streamlined_solver, container, false);
        // Until this call every @Bind field is null, so all view access below must follow it.
        ButterKnife.bind(this, view);

        // The icon bitmap is loaded only when the layout supplied no drawable.
        if (imageItemScore.getDrawable() == null) {
            imageItemScore.setImageBitmap(FbApplication.getDataController().getBitmap("item_score_icon"));
        }

        setupListeners();
        setupRecyclerView();
        // attach runs even with no challenge, but loadChallenge runs only with one; without it the
        // title keeps its layout text.
        tracker.attach(itemChallenge, this);
        if (itemChallenge != null) {
            textTitle.setText(itemChallenge.getTitle());
            tracker.loadChallenge(AppConfig.getVersion(), TextUtils2.formatId(itemChallenge.getSetId()));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attach in onCreateView, since the presenter outlives each view.
        tracker.detach();
        // Puts the set's name back into the top bar on leaving, when both the activity instance
        // and the set exist.
        if (GlobalActivity.getInstance() != null && itemSet != null) {
            GlobalActivity.getInstance().setTopBarTitle(itemSet.getName());
        }
    }

    @OnClick({R.id.image_back})
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick({R.id.text_solve})
    void onSolve() {
        // Both inputs are parsed from their current text at the moment of the tap, not from values
        // cached earlier.
        tracker.solve(
                TextUtils2.parseInt(editItemScore.getText().toString()),
                TextUtils2.parseInt(editMaxPlayers.getText().toString()),
                AppConfig.getVersion()
        );
    }

    private void setupListeners() {
        editItemScore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The selected state is kept equal to focus for the score field.
                if (hasFocus) {
                    editItemScore.setSelected(true);
                } else {
                    editItemScore.setSelected(false);
                }
            }
        });
        editItemScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including text written by onItemChanged, so the warning
                // tracks both typed and presenter-set values.
                refreshHigherThanRequired();
            }
        });
        editMaxPlayers.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    editMaxPlayers.setSelected(true);
                } else {
                    editMaxPlayers.setSelected(false);
                }
            }
        });
    }

    private void refreshHigherThanRequired() {
        int points = TextUtils2.parseInt(editItemScore.getText().toString());
        // Strictly greater: with requiredScore 100, a typed 120 shows the warning with 100
        // formatted into the string, while a typed 100 hides it.
        if (points > requiredScore) {
            textHigherThanRequired.setVisibility(View.VISIBLE);
            textHigherThanRequired.setText(String.format(FbApplication.getDataController().getString(R.string.sbc_streamlined_higher_than_required), requiredScore));
        } else {
            textHigherThanRequired.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView() {
        // Items are laid out in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 2));
        recyclerView.setAdapter(adapter);
    }

    private void readArguments() {
        // Without the activity instance nothing is read, and itemSet and itemChallenge stay null,
        // so onCreateView loads no challenge.
        if (GlobalActivity.getInstance() == null) {
            return;
        }
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        itemSet = args.getParcelable("KEY_ITEM_SET");
        itemChallenge = args.getParcelable("KEY_ITEM_CHALLENGE");
    }

    @Override
    public void onRefresh() {
        int completed = 0;
        int total = 0;
        // Only SbcSolverItem entries are counted; other Countable rows add to neither total nor
        // completed.
        for (Countable item : adapter.getItems()) {
            if (item instanceof SbcSolverItem) {
                total++;
                if (((SbcSolverItem) item).isCompleted()) {
                    completed++;
                }
            }
        }
        textCompleted.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.sbc_streamlined_resolver_sets_completed), completed, total));
        // With 3 of 3 completed the count turns the success color; with no solver items both
        // counts are 0, so 0/0 also shows success.
        if (completed == total) {
            textCompleted.setTextColor(FbApplication.getDataController().getColor(R.color.success));
        } else {
            textCompleted.setTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark_new));
        }
    }

}
