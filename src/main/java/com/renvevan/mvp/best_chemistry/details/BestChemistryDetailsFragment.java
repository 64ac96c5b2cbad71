/*
 * Shows a squad's chemistry optimization and runs it. The arguments choose between two modes: a
 * new squad from the builder, passed as JSON, or a saved squad given as id, name, chemistry,
 * formation and date strings. onCreate builds OptimizerData for the chosen mode, and updateView
 * reads the stored ChemistryResult to show either the optimize prompt or the result list. A tap on
 * optimize goes through the presenter to startOptimization, which runs either the presenter path
 * through OptimizeStartCallback or a local ChemistryCalculator in normal or legacy mode. Each path
 * ends by playing the done animation, storing the result in ChemistryStore for the mode and
 * refreshing the view.
 */
package com.renvevan.mvp.best_chemistry.details;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.MySquad;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;
import com.github.mmin18.widget.RealtimeBlurView;

import java.util.ArrayList;
import java.util.List;

import x.AdConfig;
import app.core.ChemistryCalculator;
import x.ChemistryItem;
import x.ChemistryResult;
import x.ChemistryStore;
import x.ChemistryView;
import common.BestChemistryPresenter;
import shared.AppSettings;
import app.core.BaseFragment;
import x.DateFormatter;
import com.renvevan.EventBus;
import x.FormationUtils;
import app.core.Logger;
import x.OptimizerData;
import x.PlayerGenerationsAdapter;
import app.core.PlayerItem2;
import x.FormationChemistryResult;
import x.ResultsFormatter;
import app.core.ScreenEvent;

public class BestChemistryDetailsFragment extends BaseFragment implements ChemistryView {

    /**
     * Mode codes stored under KEY_BEST_CHEMISTRY_SCREEN_TYPE. Any other value, including the 0
     * returned when the key is missing, leaves data null, and updateView, storeResults and
     * onOpenSquad then do nothing.
     */
    public static final int TYPE_SAVED_SQUAD = 811;
    private static final int TYPE_NEW_SQUAD = 660;
    /**
     * The saved-squad keys hold plain strings. KEY_BUILDER_SQUAD holds the builder squad
     * serialized by ChemistryStore.toJson, and getBuilderSquad parses it back.
     */
    private static final String KEY_BEST_CHEMISTRY_SCREEN_TYPE = "BestChemistryDetailsFragment.screen.type";
    private static final String KEY_BEST_CHEMISTRY_ID = "BestChemistryDetailsFragment.id";
    private static final String KEY_BEST_CHEMISTRY_NAME = "BestChemistryDetailsFragment.name";
    private static final String KEY_BEST_CHEMISTRY_CHEMISTRY = "BestChemistryDetailsFragment.chemistry";
    private static final String KEY_BEST_CHEMISTRY_FORMATION = "BestChemistryDetailsFragment.formation";
    private static final String KEY_BEST_CHEMISTRY_DATE = "BestChemistryDetailsFragment.date";
    private static final String KEY_BUILDER_SQUAD = "BestChemistryDetailsFragment.builder.squad";

    /**
     * These fields are assigned by the view binder in onCreateView, so they are null before that
     * and after the binder's unbind.
     */
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.text_formation)
    TextView textFormation;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;
    @Bind(R.id.layout_results)
    ViewGroup layoutResults;
    @Bind(R.id.recycler_results)
    RecyclerView recyclerResults;
    @Bind(R.id.text_best_chemistry)
    TextView textBestChemistry;
    @Bind(R.id.text_optimization_title)
    TextView textOptimizationTitle;
    @Bind(R.id.progress_best_chem)
    ProgressBar progressBestChem;
    @Bind(R.id.text_progress_formation)
    TextView textProgressFormation;
    @Bind(R.id.progress_animation_start)
    LottieAnimationView progressAnimationStart;
    @Bind(R.id.progress_animation_done)
    LottieAnimationView progressAnimationDone;
    @Bind(R.id.divider_2)
    View divider2;
    @Bind(R.id.layout_optimize)
    ViewGroup layoutOptimize;
    @Bind(R.id.view_optimize)
    View viewOptimize;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.blur_view)
    RealtimeBlurView blurView;
    @Bind(R.id.image_blur)
    ImageView imageBlur;
    @Bind(R.id.text_clear_results)
    TextView textClearResults;

    /**
     * Replaced on every setupResultsList call, which happens on each updateView that finds a
     * result.
     */
    private LinearLayoutManager layoutManager;
    /**
     * New-squad mode is the default, but it stays in effect only when the fragment has no
     * arguments, because onCreate otherwise overwrites it.
     */
    private int screenType = TYPE_NEW_SQUAD;
    /**
     * Holds the squad shown and its current result. It is null when a saved-mode fragment has no
     * arguments or when the mode code is unknown.
     */
    private OptimizerData data;
    /**
     * Only the two local calculation paths assign this field, and onDestroyView calls cancel on it
     * when it is set.
     */
    private ChemistryCalculator calculator;

    protected PlayerGenerationsAdapter adapter;
    /**
     * Created together with the fragment, attached in onViewCreated and detached in onDestroyView.
     * The package's callback classes reach it directly through the fragment.
     */
    protected BestChemistryPresenter presenter = new BestChemistryPresenter();

    /**
     * Everything goes into the argument bundle, which the framework restores when it recreates the
     * fragment, so onCreate can rebuild data from the arguments alone.
     */
    public static BestChemistryDetailsFragment newInstance(int screenType, String id, String name, String chemistry, String formation, String date, Squad builderSquad) {
        BestChemistryDetailsFragment myData = new BestChemistryDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_BEST_CHEMISTRY_SCREEN_TYPE, screenType);
        args.putString(KEY_BEST_CHEMISTRY_ID, id);
        args.putString(KEY_BEST_CHEMISTRY_NAME, name);
        args.putString(KEY_BEST_CHEMISTRY_CHEMISTRY, chemistry);
        args.putString(KEY_BEST_CHEMISTRY_FORMATION, formation);
        args.putString(KEY_BEST_CHEMISTRY_DATE, date);
        args.putString(KEY_BUILDER_SQUAD, ChemistryStore.toJson(builderSquad));
        myData.setArguments(args);
        return myData;
    }

    // Accessors used by the callback classes of this package
    static OptimizerData peekData(BestChemistryDetailsFragment fragment) {
        return fragment.data;
    }

    static int peekScreenType(BestChemistryDetailsFragment fragment) {
        return fragment.screenType;
    }

    static Squad peekSquad(BestChemistryDetailsFragment fragment) {
        return fragment.getBuilderSquad();
    }

    /**
     * These two accessors let CalculationCompleteCallback run the private done animation and
     * result storage for the presenter-driven path.
     */
    static void playDoneOf(BestChemistryDetailsFragment fragment) {
        fragment.playDoneAnimation();
    }

    static void storeResultsOf(BestChemistryDetailsFragment fragment, ArrayList<FormationChemistryResult> bestPlayers, int bestChemistry) {
        fragment.storeResults(bestPlayers, bestChemistry);
    }

    /**
     * Runs before onCreateView, so updateView there already sees data. The adapter is created once
     * here and reused across view recreations, and its formatter reports row changes back through
     * onItemChanged.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.post(new ScreenEvent(getScreenName()));
        if (getArguments() != null) {
            screenType = getArguments().getInt(KEY_BEST_CHEMISTRY_SCREEN_TYPE);
        }
        if (screenType == TYPE_NEW_SQUAD) {
            data = createNewData(getBuilderSquad());
        } else if (screenType == TYPE_SAVED_SQUAD) {
            data = loadSavedData();
        }
        adapter = new PlayerGenerationsAdapter(new ResultsFormatter(this::onItemChanged));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_best_chemistry_details, container, false);
        // Binding must come before updateView, because updateView writes to the bound views.
        ButterKnife.bind(this, view);
        updateView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here pairs with detachView in onDestroyView, so the presenter holds this view
        // only while it exists.
        presenter.attachView(this);
        ChemistryStore.setUpdated(false);
        scheduleBlur();
    }

    /**
     * Posting defers the snapshot until the current main-thread work, including the pending
     * layout, has finished, so blurView has a size when it is captured.
     */
    public void scheduleBlur() {
        blurView.post(this::applyBlurBackground);
    }

    /**
     * Freezes the live blur into a static bitmap in imageBlur, and the live blurView is hidden
     * later, only once imageBlur holds that bitmap. When no bitmap can be made, the static image
     * is removed and the live blur stays visible.
     */
    private void applyBlurBackground() {
        Bitmap blurredBitmap = Utils.createBitmapFromView(blurView);
        if (blurredBitmap != null) {
            imageBlur.setImageBitmap(blurredBitmap);
            imageBlur.post(this::setupLayoutTransition);
        } else {
            imageBlur.setVisibility(View.GONE);
            blurView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached only after a bitmap was set. From here on, the visibility changes that updateView
     * makes among layoutMain's children are animated.
     */
    private void setupLayoutTransition() {
        blurView.setVisibility(View.INVISIBLE);
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutMain.setLayoutTransition(layoutTransition);
    }

    /**
     * Fills the progress bar, plays the done animation once and hides the start animation. One
     * second after the done animation ends, it hides the progress views and calls updateView,
     * which by then finds the stored result and shows the list.
     */
    private void playDoneAnimation() {
        progressBestChem.setProgress(progressBestChem.getMax());
        progressAnimationDone.setRepeatCount(0);
        // Earlier listeners are removed first, so repeated runs do not stack several delayed
        // refreshes.
        progressAnimationDone.removeAllAnimatorListeners();
        progressAnimationDone.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The 1000 ms delay keeps the finished animation on screen before the views switch
                // to the results.
                new Handler().postDelayed(() -> {
                    progressAnimationDone.setVisibility(View.GONE);
                    progressBestChem.setVisibility(View.INVISIBLE);
                    textProgressFormation.setVisibility(View.INVISIBLE);
                    updateView();
                }, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        progressAnimationDone.setVisibility(View.VISIBLE);
        progressAnimationDone.playAnimation();
        progressAnimationStart.setVisibility(View.GONE);
    }

    /**
     * New-squad mode always overwrites the single new-squad slot, even when the squad id is null.
     * Saved mode needs an id. If no result is stored yet it adds a new one; otherwise it updates
     * the stored object in place rather than adding a second one.
     */
    private void storeResults(ArrayList<FormationChemistryResult> bestPlayers, int bestChemistry) {
        if (data == null) {
            return;
        }
        String squadId = null;
        if (data.getSquad() != null) {
            squadId = data.getSquad().getId();
        }
        if (screenType == TYPE_NEW_SQUAD) {
            ChemistryResult chemistryResult = new ChemistryResult(squadId, bestChemistry, bestPlayers);
            ChemistryStore.saveNewSquadResult(chemistryResult);
        } else if (screenType == TYPE_SAVED_SQUAD) {
            if (squadId == null) {
                return;
            }
            ChemistryResult chemistryResult = ChemistryStore.getResult(squadId);
            if (chemistryResult == null) {
                chemistryResult = new ChemistryResult(squadId, bestChemistry, bestPlayers);
                ChemistryStore.addResult(chemistryResult);
            } else {
                chemistryResult.setChemistry(bestChemistry);
                chemistryResult.setPlayers(bestPlayers);
            }
        }
    }

    /**
     * Wraps each result in a PlayerItem2, keeping the order. A null list gives an empty list, so
     * the adapter is cleared instead of failing.
     */
    private List<ChemistryItem> toListItems(List<FormationChemistryResult> players) {
        List<ChemistryItem> listItems = new ArrayList<>();
        if (players == null) {
            return listItems;
        }
        for (int i = 0; i < players.size(); i++) {
            PlayerItem2 playerItem = new PlayerItem2(players.get(i));
            listItems.add(playerItem);
        }
        return listItems;
    }

    private void showResults(List<FormationChemistryResult> players) {
        adapter.setItems(toListItems(players));
    }

    /**
     * Does nothing until data and its squad exist. It then re-reads the result from ChemistryStore
     * for the mode, so a result stored by any path appears here. With no result it shows the
     * optimize prompt and hides the result views; otherwise it shows the capped chemistry and the
     * result list.
     */
    @Override
    public void updateView() {
        MySquad squad;
        if (data == null) {
            return;
        }
        squad = data.getSquad();
        if (squad == null) {
            return;
        }

        if (screenType == TYPE_NEW_SQUAD) {
            data.setResult(ChemistryStore.getNewSquadResult());
        } else if (screenType == TYPE_SAVED_SQUAD) {
            data.setResult(ChemistryStore.getResult(squad.getId()));
        }

        // createNewData builds its MySquad with a null date, so in new-squad mode the date is
        // always hidden.
        if (squad.getDate() != null) {
            textDate.setText(DateFormatter.format("dd.MM.yyyy", squad.getDate()));
        } else {
            textDate.setVisibility(View.GONE);
        }
        textFormation.setText(String.format(FbApplication.getStringProvider().getStringResource(R.string.best_chemistry_formation), FormationUtils.formatName(squad.getFormation())));
        textChemistry.setText(String.format(FbApplication.getStringProvider().getStringResource(R.string.best_chemistry_chemistry), squad.getChemistry()));
        if (data.getResult() == null) {
            layoutOptimize.setVisibility(View.VISIBLE);
            viewOptimize.setVisibility(View.VISIBLE);
            // if there are no results yet, hide clear button
            textClearResults.setVisibility(View.GONE);

            progressBestChem.setVisibility(View.INVISIBLE);
            textProgressFormation.setVisibility(View.INVISIBLE);
            layoutResults.setVisibility(View.GONE);
            textBestChemistry.setVisibility(View.GONE);
            textOptimizationTitle.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        } else {
            layoutOptimize.setVisibility(View.GONE);
            viewOptimize.setVisibility(View.GONE);
            // if there are any results available, show the clear button
            textClearResults.setVisibility(View.VISIBLE);

            layoutResults.setVisibility(View.VISIBLE);
            textBestChemistry.setVisibility(View.VISIBLE);
            // Only the displayed number is capped, and the stored result keeps its value. For
            // example, a stored 105 stays 105 in ChemistryStore but is shown as 100, while 87 is
            // shown as 87.
            int bestChemistry = data.getResult().getChemistry();
            //not over 100
            if (bestChemistry > 100) {
                bestChemistry = 100;
            }
            textBestChemistry.setText(String.format(FbApplication.getStringProvider().getStringResource(R.string.best_chemistry_text), bestChemistry));
            textOptimizationTitle.setVisibility(View.VISIBLE);
            // This runs on every refresh that has a result, so the list gets a fresh layout
            // manager each time while keeping the same adapter.
            setupResultsList();
            showResults(data.getResult().getPlayers());
            divider2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        // calculator stays null unless a local calculation path was prepared. The presenter path
        // never sets it.
        if (calculator != null) {
            calculator.cancel();
        }
    }

    private void setupResultsList() {
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerResults.setLayoutManager(layoutManager);
        // With no item animator, row changes are animated only by the TransitionManager call in
        // onItemChanged.
        recyclerResults.setItemAnimator(null);
        recyclerResults.setAdapter(adapter);
    }

    /**
     * Local calculation: prepare reports through completionListener whether the run can go ahead.
     * When it can, the user is asked to proceed through GlobalActivity, and only then do the start
     * animation and start(true) begin. Progress and the final result then arrive through
     * progressListener.
     */
    private void startCalculation(Squad squad) {
        ChemistryCalculator.ProgressListener progressListener = new ChemistryCalculator.ProgressListener() {

            @Override
            public void onMaxProgress(int maxProgress) {
                // The maximum arrives before the progress values, and playDoneAnimation later sets
                // the progress to this maximum.
                progressBestChem.setMax(maxProgress);
            }

            @Override
            public void onProgress(int progress, String formation) {
                progressBestChem.setProgress(progress);
                textProgressFormation.setText(
                        String.format(FbApplication.getStringProvider().getStringResource(R.string.best_chemistry_squad_progress), formation));
            }

            @Override
            public void onFinished(ArrayList<FormationChemistryResult> bestPlayers, int bestChemistry) {
                playDoneAnimation();
                if (data == null) {
                    return;
                }
                storeResults(bestPlayers, bestChemistry);
                // Re-reads the result from the store, so data holds the same object that
                // storeResults wrote for the current mode.
                data.setResult(screenType == TYPE_NEW_SQUAD ? ChemistryStore.getNewSquadResult() : ChemistryStore.getResult(data.getSquad().getId()));
            }
        };
        // The field must be set before prepare, because the proceed handler below reads calculator
        // when it starts the run.
        calculator = new ChemistryCalculator(squad, true, progressListener);
        ChemistryCalculator.CompletionListener completionListener = new ChemistryCalculator.CompletionListener() {
            @Override
            public void onAvailable() {
                // Without a global activity the prompt cannot be shown, so the calculation is not
                // started and nothing is reported.
                if (GlobalActivity.getInstance() == null) {
                    return;
                }
                GlobalActivity.getInstance().requestProceed(new GlobalActivity.ProceedListener() {
                    @Override
                    public void onProceed() {
                        progressAnimationDone.setVisibility(View.GONE);
                        progressAnimationStart.setRepeatCount(ObjectAnimator.INFINITE);
                        progressAnimationStart.setVisibility(View.VISIBLE);
                        progressAnimationStart.playAnimation();
                        // Unlike the presenter path, the local paths show the progress bar and
                        // formation text, because their progressListener updates them.
                        progressBestChem.setVisibility(View.VISIBLE);
                        textProgressFormation.setVisibility(View.VISIBLE);
                        viewOptimize.setVisibility(View.GONE);
                        layoutOptimize.setVisibility(View.GONE);
                        calculator.start(true);
                    }

                    @Override
                    public void onCancel() {
                        presenter.onProceedCancelled();
                    }
                });
            }

            @Override
            public void onUnavailable() {
                // The presenter is told when the calculator reports that it cannot run.
                presenter.onNotAvailable();
            }
        };
        calculator.prepare(getActivity(), completionListener);
    }

    /**
     * Hands off to the presenter. OptimizeStartCallback carries the squad and platform through the
     * availability check and the proceed prompt to calculateBestChemistry.
     */
    private void startCalculationWithAds(Squad squadForCalculation, String platformForCalculation) {
        presenter.prepareOptimization(getActivity(), new OptimizeStartCallback(this, squadForCalculation, platformForCalculation));
    }

    /**
     * New-squad mode reopens the builder squad parsed from its JSON argument, and saved mode opens
     * the MySquad built from the argument strings.
     */
    @OnClick(R.id.text_original_squad)
    void onOpenSquad() {
        if (data == null || data.getSquad() == null) {
            return;
        }
        if (screenType == TYPE_NEW_SQUAD) {
            presenter.openSquad(getBuilderSquad(), true);
        } else if (screenType == TYPE_SAVED_SQUAD) {
            presenter.openMySquad(data.getSquad(), true);
        }
    }

    /**
     * Clears the stored result for the mode and rebuilds data from the arguments so it no longer
     * holds the old result. The refresh that follows brings back the optimize prompt and hides the
     * clear button.
     */
    @OnClick(R.id.text_clear_results)
    void onClearResults() {
        if (screenType == TYPE_NEW_SQUAD) {
            ChemistryStore.clearNewSquadResult();
            data = createNewData(getBuilderSquad());
        } else if (screenType == TYPE_SAVED_SQUAD) {
            if (getArguments() == null) {
                return;
            }
            String squadId = getArguments().getString(KEY_BEST_CHEMISTRY_ID);
            ChemistryStore.clearResult(squadId);
            data = loadSavedData();
        }
        updateView();
    }

    /**
     * When AdConfig is disabled the analysis is reported as unavailable. Otherwise the presenter
     * decides whether onAnalyze runs: saved squads are then analyzed by id through the presenter,
     * and new squads go through startOptimization.
     */
    @OnClick(R.id.view_optimize)
    void onStartAnalyze() {
        if (!AdConfig.isEnabled()) {
            presenter.onNotAvailable();
        } else {
            presenter.requestAnalyze(new BestChemistryPresenter.AnalyzeCallback() {
                @Override
                public void onAnalyze() {
                    if (BestChemistryDetailsFragment.peekScreenType(BestChemistryDetailsFragment.this) == TYPE_NEW_SQUAD) {
                        Squad builderSquad = BestChemistryDetailsFragment.peekSquad(BestChemistryDetailsFragment.this);
                        startOptimization(builderSquad);
                    } else if (BestChemistryDetailsFragment.peekScreenType(BestChemistryDetailsFragment.this) == TYPE_SAVED_SQUAD) {
                        presenter.analyzeSavedSquad(data.getSquad().getId());
                    }
                }
            });
        }
    }

    @Override
    public boolean isDetailScreen() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Chemistry Optimizer Details";
    }

    /**
     * Rebuilds the saved squad entirely from the argument strings and looks up any stored result
     * by its id. The result is null when nothing has been stored for that id.
     */
    private OptimizerData loadSavedData() {
        if (getArguments() == null) {
            return null;
        }
        String id = getArguments().getString(KEY_BEST_CHEMISTRY_ID);
        String name = getArguments().getString(KEY_BEST_CHEMISTRY_NAME);
        String chemistry = getArguments().getString(KEY_BEST_CHEMISTRY_CHEMISTRY);
        String formation = getArguments().getString(KEY_BEST_CHEMISTRY_FORMATION);
        String date = getArguments().getString(KEY_BEST_CHEMISTRY_DATE);
        MySquad mySquad = new MySquad(id, name, chemistry, formation, date);
        ChemistryResult chemistryResult = ChemistryStore.getResult(id);
        return new OptimizerData(mySquad, chemistryResult);
    }

    /**
     * Id, name and formation come from the builder squad, but chemistry comes from the argument
     * string. Without a builder squad the MySquad is null, so updateView shows nothing and
     * onOpenSquad returns early.
     */
    private OptimizerData createNewData(Squad squad) {
        MySquad mySquad = null;
        if (squad != null) {
            String id = squad.getId();
            String name = squad.getName();
            String chemistry = getChemistryArgument();
            String formation = squad.getFormation().getName();
            mySquad = new MySquad(id, name, chemistry, formation, null);
        }
        ChemistryResult chemistryResult = ChemistryStore.getNewSquadResult();
        return new OptimizerData(mySquad, chemistryResult);
    }

    /**
     * Follows the same flow as startCalculation, except that the calculator is built with false
     * and run with startLegacy. startOptimization picks it for platforms that
     * Utils.isLegacyPlatform accepts when the optimizer setting is off.
     */
    private void startLegacyCalculation(Squad squad) {
        ChemistryCalculator.ProgressListener progressListener = new ChemistryCalculator.ProgressListener() {

            @Override
            public void onMaxProgress(int maxProgress) {
                progressBestChem.setMax(maxProgress);
            }

            @Override
            public void onProgress(int progress, String formation) {
                progressBestChem.setProgress(progress);
                textProgressFormation.setText(
                        String.format(FbApplication.getStringProvider().getStringResource(R.string.best_chemistry_squad_progress), formation));
            }

            @Override
            public void onFinished(ArrayList<FormationChemistryResult> bestPlayers, int bestChemistry) {
                Logger.log("chemistry -> calculation is finished");
                playDoneAnimation();
                if (data == null) {
                    return;
                }
                storeResults(bestPlayers, bestChemistry);
                data.setResult(screenType == TYPE_NEW_SQUAD ? ChemistryStore.getNewSquadResult() : ChemistryStore.getResult(data.getSquad().getId()));
            }
        };
        calculator = new ChemistryCalculator(squad, false, progressListener);
        ChemistryCalculator.CompletionListener completionListener = new ChemistryCalculator.CompletionListener() {
            @Override
            public void onAvailable() {
                if (GlobalActivity.getInstance() == null) {
                    return;
                }
                GlobalActivity.getInstance().requestProceed(new GlobalActivity.ProceedListener() {
                    @Override
                    public void onProceed() {
                        progressAnimationDone.setVisibility(View.GONE);
                        progressAnimationStart.setRepeatCount(ObjectAnimator.INFINITE);
                        progressAnimationStart.setVisibility(View.VISIBLE);
                        progressAnimationStart.playAnimation();
                        progressBestChem.setVisibility(View.VISIBLE);
                        textProgressFormation.setVisibility(View.VISIBLE);
                        viewOptimize.setVisibility(View.GONE);
                        layoutOptimize.setVisibility(View.GONE);
                        calculator.startLegacy(true);
                    }

                    @Override
                    public void onCancel() {
                        presenter.onProceedCancelled();
                    }
                });
            }

            @Override
            public void onUnavailable() {
                presenter.onNotAvailable();
            }
        };
        calculator.prepare(getActivity(), completionListener);
    }

    private String getChemistryArgument() {
        if (getArguments() == null) {
            return null;
        }
        return getArguments().getString(KEY_BEST_CHEMISTRY_CHEMISTRY);
    }

    /**
     * Parses the stored JSON on every call instead of caching the squad.
     */
    private Squad getBuilderSquad() {
        if (getArguments() == null) {
            return null;
        }
        String squadJson = getArguments().getString(KEY_BUILDER_SQUAD);
        return ChemistryStore.fromJson(squadJson);
    }

    @Override
    public Squad getOriginalSquad() {
        return getBuilderSquad();
    }

    /**
     * The checks run in order: a missing squad, an invalid squad, then the choice of path. The
     * presenter path wins whenever AppSettings enables the optimizer; otherwise the platform
     * chooses between the legacy and normal local runs. For example, with the optimizer off on a
     * legacy platform, startLegacyCalculation runs.
     */
    @Override
    public void startOptimization(Squad squad) {
        if (squad == null) {
            presenter.onSquadMissing();
        } else if (!ChemistryCalculator.isSquadValid(squad)) {
            presenter.onSquadInvalid();
        } else {
            if (AppSettings.isOptimizerEnabled()) {
                startCalculationWithAds(squad, FbApplication.getInstance().getPlatform());
            } else if (Utils.isLegacyPlatform(FbApplication.getInstance().getPlatform())) {
                startLegacyCalculation(squad);
            } else {
                startCalculation(squad);
            }
        }
    }

    @Override
    public void onItemChanged(int position) {
        // The delayed transition starts before the notify, so the row's change animates. A
        // position at or past the item count is ignored; with 5 items, position 5 does nothing.
        TransitionManager.beginDelayedTransition(recyclerResults);
        if (adapter.getItemCount() > position) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public BestChemistryPresenter getPresenter() {
        return presenter;
    }

    @Override
    public OptimizerData getData() {
        return data;
    }

    @Override
    public int getScreenType() {
        return screenType;
    }

    /**
     * Falls back to the generic title string when the arguments or the name argument are missing.
     */
    @Override
    public String getTitle() {
        if (getArguments() == null) {
            return FbApplication.getStringProvider().getStringResource(R.string.drawer_best_chemistry);
        }
        String name = getArguments().getString(KEY_BEST_CHEMISTRY_NAME);
        return name == null ? FbApplication.getStringProvider().getStringResource(R.string.drawer_best_chemistry) : name;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Returns the same string as the ScreenEvent posted in onCreate.
     */
    @Override
    public String getPageName() {
        return getScreenName();
    }
}
