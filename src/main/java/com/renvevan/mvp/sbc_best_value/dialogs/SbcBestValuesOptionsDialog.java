/*
 * Shows a challenge in a popup dialog: its title, description, icon, requirement bullets, rewards,
 * repeatable and time-left state, three price totals and a line chart of price history. The
 * constructor only stores data. onCreate builds the window, binds the views, installs the dismiss
 * and back-key listeners, posts the slide-in, expands the bottom sheet and then fills the views.
 * The close button, background tap, back key and the two action links slide the popup out before
 * dismissing. Collapsing the bottom sheet or selecting a pack reward dismisses at once. Every
 * dismissal reports a DialogClosedEvent, and the action links pass their request to the
 * ActionListener after a 300 ms delay.
 */
package com.renvevan.mvp.sbc_best_value.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.renvevan.mvp.sbc_best_value.dialogs.set_details.SbcDetailsGraphMarker;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.AppUtils;
import app.core.BaseDialog;
import app.core.CardEvent;
import app.core.ChallengeData;
import app.core.DateUtils;
import app.core.DialogClosedEvent;
import app.core.DialogContext;
import app.core.GenericListCommonTextWithIconItem;
import app.core.ItemListAdapter;
import app.core.PricePoint;
import app.core.SbcSetResponse;
import app.core.ViewUtils3;

/**
 * The view fields below are null until ButterKnife.bind runs in onCreate, so no method that
 * touches them may run before that.
 */
public class SbcBestValuesOptionsDialog extends BaseDialog {

    /**
     * The bound fields are package-private so that the view binder in this package can assign them
     * directly.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_title)
    TextView textTitle;
    
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    /**
     * Container of the bottom sheet; its BottomSheetBehavior state decides whether the sheet is
     * shown or the dialog is dismissed.
     */
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;

    @Bind(R.id.sbc_header_description_text_view_full)
    TextView headerDescriptionTextViewFull;
    @Bind(R.id.sbc_header_icon_image_view)
    ImageView headerIconImageView;
    @Bind(R.id.text_details)
    TextView textDetails;
    @Bind(R.id.layout_rewards_container)
    ViewGroup layoutRewardContainer;
    @Bind(R.id.text_expired)
    TextView textExpired;
    @Bind(R.id.text_repeatable)
    TextView textRepeatable;
    @Bind(R.id.image_repeatable)
    ImageView imageRepeatable;
    @Bind(R.id.layout_repeatable_expired)
    ViewGroup layoutRepeatableExpired;
    @Bind(R.id.text_total_set_prices)
    TextView textTotalSetPrices;
    @Bind(R.id.text_left_to_complete)
    TextView textLeftToComplete;
    @Bind(R.id.text_spent_so_far)
    TextView textSpentSoFar;
    @Bind(R.id.text_sbc_details)
    TextView textSbcDetails;
    @Bind(R.id.text_view_solutions)
    TextView textViewSolutions;
    @Bind(R.id.chart)
    LineChart chart;

    /**
     * May be null; bindData then leaves every view as the layout defines it.
     */
    private ChallengeData sbcDetails;
    private SbcSetResponse sbcSet;
    private ItemListAdapter adapter;
    /**
     * The three price strings arrive already formatted and are shown as given, with null shown as
     * "0".
     */
    private String totalSetPricesValue;
    private String leftToCompleteValue;
    private String spentSoFarValue;
    /**
     * May be null; the solutions and details links then only close the dialog.
     */
    private ActionListener listener;
    /**
     * Set while the slide-in runs so that a second animateIn is ignored; animateOut neither reads
     * nor sets it.
     */
    private boolean animating = false;

    /**
     * Must not be null: createLineData calls size() on it, and each point becomes one chart entry
     * in list order.
     */
    private List<PricePoint> priceHistory;

    public SbcBestValuesOptionsDialog(DialogContext context,
                                      SbcSetResponse sbcSet,
                                      ChallengeData sbcDetails,
                                      String totalSetPricesValue,
                                      String leftToCompleteValue,
                                      String spentSoFarValue,
                                      List<PricePoint> priceHistory,
                                      ActionListener listListener) {
        super(context,R.style.CommonPopupDialog);
        this.sbcSet = sbcSet;
        this.sbcDetails = sbcDetails;
        this.totalSetPricesValue = totalSetPricesValue;
        this.leftToCompleteValue = leftToCompleteValue;
        this.spentSoFarValue = spentSoFarValue;
        this.priceHistory = priceHistory;
        this.listener = listListener;
        // The adapter is created here so that setupRecycler can attach it and bindData can fill it
        // during onCreate.
        adapter = new ItemListAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, as Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_RESIZE makes the window shrink to fit when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_sbc_best_value_challenge);
        // Binding must follow setContentView, because every view is looked up in the layout just
        // set.
        ButterKnife.bind(this, this);

        setOnDismissListener(this::onDismissed);
        setupClickListeners();
        setupRecycler();
        setOnKeyListener(keyListener);
        // Posting defers the slide-in until layoutPopup's queue runs after this layout pass, so it
        // animates a view that is attached.
        layoutPopup.post(this::showPopup);
        // Registers the collapse callback, then expands the sheet through the first toggle.
        setupBottomSheet();

        // Data is bound last, once the views exist and the adapter is attached.
        bindData(sbcSet, sbcDetails);
    }


    @OnClick(R.id.view_close)
    public void onCancel() {
        close();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * Any state other than collapsed, such as expanded or settling, goes to collapsed; the
     * callback from setupBottomSheet then dismisses the dialog. A title tap on an expanded sheet
     * therefore closes the dialog without the slide-out.
     */
    private void toggleBottomSheet(){
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);

        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        // The layout manager is built with the application context rather than the dialog's.
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void setupBottomSheet() {
        // Registered before the first toggle so that every later collapse, by drag or by title
        // tap, reaches this callback.
        BottomSheetBehavior.from(frameLayout).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Collapsing the sheet closes the dialog
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Dismisses at once, with no slide-out animation.
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

        // The sheet is expected to start collapsed, so this first toggle expands it.
        toggleBottomSheet();
    }

    private void setupClickListeners() {
        // Nothing else in this class makes textDetails visible again.
        textDetails.setVisibility(View.GONE);

        // These links use plain listeners, so repeated taps are not filtered the way the bound
        // click handlers are.
        textSbcDetails.setOnClickListener(view -> onDetailsClicked(view));
        textViewSolutions.setOnClickListener(view -> onSolutionsClicked(view));
    }

    private void onSolutionsClicked(View view) {
        // The listener call runs 300 ms later on the view's message queue while the slide-out
        // starts now. The dialog closes even when the check fails. sbcDetails is required because
        // the challenge ID comes from it.
        if (listener != null && sbcSet != null && sbcDetails != null) {
            textViewSolutions.postDelayed(() -> notifySolutionsRequested(), 300);
        }
        close();
    }

    private void onDetailsClicked(View view) {
        // Only the set ID is needed here, so sbcDetails is not checked.
        if (listener != null && sbcSet != null) {
            textSbcDetails.postDelayed(() -> notifyDetailsRequested(), 300);
        }
        close();
    }

    private void notifySolutionsRequested() {
        // The challenge ID is passed to the listener as its string form.
        listener.onSolutionsRequested(sbcSet.getId(), String.valueOf(sbcDetails.getChallengeId()));
    }

    private void notifyDetailsRequested() {
        listener.onDetailsRequested(sbcSet.getId());
    }

    private void onDismissed(DialogInterface dialog) {
        // Runs on every dismissal path, animated or direct.
        cleanupOnDismiss();
    }

    private void showPopup() {

        animateIn(layoutPopup, new NoOpAnimationCallback(this));
    }

    private void cleanupOnDismiss() {
        // Passes a new DialogClosedEvent to AppServices, removes the back-key handler so a late
        // back press cannot start another slide-out, and switches off the global activity's
        // keyboard listener.
        AppServices.register(new DialogClosedEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    /**
     * A field initialiser, so it exists before onCreate installs it with setOnKeyListener.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        private void dismissDialog() {
            dismiss();
        }

        @Override
        public boolean onKey(final DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the release of the back key acts. Returning true consumes it, so the dialog's
            // default back handling does not also run for that event. Other keys return false and
            // keep their default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                // Slides the popup out, then dismisses when the animation ends.
                dismissAfterCallback(SbcBestValuesOptionsDialog.this, this::dismissDialog);
                return true;
            }
            return false;
        }
    };

    private void bindData(SbcSetResponse sbcSet, ChallengeData challengeData) {
        // With no challenge data, nothing is bound at all, not even the totals or the chart.
        if (challengeData == null) {
            return;
        }
        headerDescriptionTextViewFull.setText(challengeData.getDescription());
        ViewUtils3.loadImage(challengeData.getIconUrl(), headerIconImageView);
        textTitle.setText(challengeData.getTitle());

        // Each bullet string becomes one row in the recycler.
        adapter.setItems(toItems(buildBulletItems(challengeData)));

        // Rewards are bound before the repeatable and expiry rows, because an empty reward list is
        // what makes that row visible.
        bindRewards(challengeData);
        bindRepeatable(challengeData);
        bindExpired(sbcSet);

        textTotalSetPrices.setText(totalSetPricesValue != null ? totalSetPricesValue : "0");
        textLeftToComplete.setText(leftToCompleteValue != null ? leftToCompleteValue : "0");
        textSpentSoFar.setText(spentSoFarValue != null ? spentSoFarValue : "0");

        // The chart is drawn from priceHistory, which must not be null.
        updateChart(chart, priceHistory);
    }

    private void bindRewards(ChallengeData challengeData) {
        // Old reward views are removed first, so binding again does not duplicate them.
        layoutRewardContainer.removeAllViews();

        if (challengeData != null) {

            if (challengeData.getPackReward() != null) {
                // Selecting the pack view dismisses the dialog at once, without the slide-out.
                layoutRewardContainer.addView(ViewUtils3.createPackView(challengeData.getPackReward(), new ViewUtils3.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object object) {
                        dismiss();
                    }
                }));
            }

            if (challengeData.getPlayerReward() != null) {
                layoutRewardContainer.addView(ViewUtils3.createPlayerView(challengeData.getPlayerReward()));
            }

            if (challengeData.getCoinReward() != null) {
                layoutRewardContainer.addView(ViewUtils3.createCoinView(challengeData.getCoinReward()));
            }

            if (challengeData.getKitReward() != null) {
                layoutRewardContainer.addView(ViewUtils3.createKitView(challengeData.getKitReward()));
            }

            if (challengeData.getLoanPlayerReward() != null) {
                layoutRewardContainer.addView(ViewUtils3.createLoanView(challengeData.getLoanPlayerReward()));
            }

            // If none of the five reward kinds is present, the repeatable/expired row is shown.
            // Otherwise its visibility stays as the layout sets it.
            if (layoutRewardContainer.getChildCount() == 0) {
                ViewUtils3.showView(layoutRepeatableExpired);
            }
        }
    }

    private void bindRepeatable(ChallengeData challengeData) {
        if (challengeData == null) return;
        textRepeatable.setText(FbApplication.getDataController().getString(challengeData.isRepeatable() ? R.string.sbc_solutions_repeatable : R.string.sbc_solutions_not_repeatable));
        if (challengeData.isRepeatable()) {
            imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_sbc_dialog_repeatable));
            // The repeatable icon gets 2 dp of padding on every side; the not-repeatable icon gets
            // 1 dp. dpToPx converts both to pixels.
            ViewUtils3.setViewPadding(imageRepeatable, ViewUtils3.dpToPx(2.0f), ViewUtils3.dpToPx(2.0f), ViewUtils3.dpToPx(2.0f), ViewUtils3.dpToPx(2.0f));
        } else {
            imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_sbc_dialog_not_repeatable));
            ViewUtils3.setViewPadding(imageRepeatable, ViewUtils3.dpToPx(1.0f), ViewUtils3.dpToPx(1.0f), ViewUtils3.dpToPx(1.0f), ViewUtils3.dpToPx(1.0f));
        }
    }

    private void bindExpired(SbcSetResponse sbcSet) {
        if (sbcSet == null) return;
        // A null or empty time-left string shows the N/A text; any other string is formatted as a
        // verbose remaining time.
        if (sbcSet.getTimeLeft() != null && !sbcSet.getTimeLeft().isEmpty()) {
            textExpired.setText(DateUtils.formatTimeRemainingVerbose(sbcSet.getTimeLeft(), textExpired.getContext()));
        } else {
            textExpired.setText(FbApplication.getDataController().getString(R.string.sbc_solutions_n_a));
        }
    }

    private void updateChart(LineChart chart, List<PricePoint> data) {
        // Clears the old data first, then configures, sets the new data, and calls
        // notifyDataSetChanged and invalidate so the chart recomputes and redraws.
        clearChart(chart);
        configureChart(chart, data);
        chart.setData(createLineData(data));
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private void clearChart(LineChart chart) {
        if (chart != null) {
            chart.clear();
            // Any exception while releasing the renderer's bitmap is ignored, so clearing the
            // chart still completes.
            try {
                LineChartRenderer renderer = chart.getRenderer();
                renderer.releaseBitmap();
            } catch (Exception e) {
            }
        }
    }

    protected LineData createLineData(List<PricePoint> changePoints) {
        // The x value is the list index, despite the loop variable's name. For example, values 10,
        // 12 and 11 give entries (0,10), (1,12) and (2,11). Since 11 is below 12, the line uses
        // the falling colours.
        final int TIME_POINTS_COUNT = changePoints.size();

        List<Entry> entriesSelected = new ArrayList<>();

        for (int hour = 0; hour < TIME_POINTS_COUNT; hour++) {
            PricePoint changePoint = changePoints.get(hour);

            Float change = Float.valueOf(changePoint.getValue());
            final Entry entry = new Entry(hour, change);
            entriesSelected.add(entry);
        }

        // Builds LineDataSets for graph.
        boolean isPositive = isPriceRising(changePoints);
        LineDataSet datasetSelected = createDataSet(entriesSelected, isPositive);
        // The chart holds exactly one data set.
        final ILineDataSet[] dataSets = new ILineDataSet[1];
        dataSets[0] = datasetSelected;

        return new LineData(dataSets);
    }

    private boolean isPriceRising(List<PricePoint> changePoints) {
        // A null list or one with fewer than two points counts as rising and uses the positive
        // colours.
        if (changePoints == null || changePoints.size() < 2) {
            return true;
        }

        final PricePoint lastPoint = changePoints.get(changePoints.size() - 1);
        final PricePoint previousPoint = changePoints.get(changePoints.size() - 2);

        // Only the last two points are compared, and equal values count as rising.
        return lastPoint.getValue() >= previousPoint.getValue();
    }

    private LineDataSet createDataSet(List<Entry> entries, boolean isPositive) {
        LineDataSet dataset = new LineDataSet(entries, "");
        int color;
        int colorFill;
        // The line is straight between points, without value labels, with a dot at each point and
        // a width of 2.
        dataset.setMode(LineDataSet.Mode.LINEAR);
        dataset.setDrawValues(false);
        dataset.setDrawCircles(true);
        dataset.setLineWidth(2);

        // The area under the line is filled only on Oreo or later; the fill drawable below is set
        // either way.
        if (AppUtils.isOreoOrLater()) {
            dataset.setDrawFilled(true);
        }

        if (isPositive) {
            color = R.color.sbc_best_values_graph_positive;
            colorFill = R.color.sbc_best_values_graph_positive_fill;
        } else {
            color = R.color.sbc_best_values_graph_negative;
            colorFill = R.color.sbc_best_values_graph_negative_fill;
        }
        dataset.setFillDrawable(createFillDrawable(colorFill));
        dataset.setColor(FbApplication.getDataController().getColor(color));
        dataset.setCircleColor(FbApplication.getDataController().getColor(color));
        // The hole has the same colour and radius as the circle, so each point is drawn as a solid
        // dot.
        dataset.setCircleColorHole(FbApplication.getDataController().getColor(color));
        dataset.setCircleRadius(3);
        dataset.setCircleHoleRadius(3);
        return dataset;
    }

    public GradientDrawable createFillDrawable(int fillColor) {
        // The fill is a vertical gradient from the fill colour at the top to transparent at the
        // bottom.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{FbApplication.getDataController().getColor(fillColor), FbApplication.getDataController().getColor(R.color.transparent)});
    }

    public void configureChart(LineChart chart, List<PricePoint> changePoints) {
        // X-axis labels and grid lines are hidden. Only the right y-axis is shown, forced to
        // exactly two evenly spaced labels with no axis line.
        chart.getXAxis().setDrawLabels(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(true);
        chart.getAxisRight().setLabelCount(2, true);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        // The marker receives the same price list, so it can show the data of the point that is
        // touched.
        chart.setMarker(new SbcDetailsGraphMarker(chart.getContext(), R.layout.sbc_details_graph_marker, changePoints));
        chart.setNoDataText(FbApplication.getDataController().getString(R.string.market_graph_loading));
        // The y range is rescaled to the visible data, so small price moves still fill the chart's
        // height.
        chart.setAutoScaleMinMaxEnabled(true);
    }

    private List<CardEvent> buildBulletItems(ChallengeData challengeData) {
        List<CardEvent> items = new ArrayList<>();
        // Bullets are added only when hasBullets is true and the list is not null; otherwise the
        // list stays empty.
        if (challengeData != null && challengeData.hasBullets() && challengeData.getBullets() != null) {
            for (String requirement : challengeData.getBullets()) {
                // Every bullet becomes a CardEvent with the same fixed icon name and other
                // constant arguments; only the text differs.
                items.add(new CardEvent(null, "green_bullet", requirement, 342, "1"));
            }
        }
        return items;
    }

    private List<GenericListCommonTextWithIconItem> toItems(List<CardEvent> list) {

        ArrayList<GenericListCommonTextWithIconItem> result = new ArrayList<>();
        // A null list yields an empty result, never null.
        if (list != null) {
            for (CardEvent token : list) {
                result.add(new GenericListCommonTextWithIconItem(token));
            }
        }
        return result;
    }

    public void close() {
        // Each call starts a new slide-out; the dialog is dismissed when that animation ends.
        animateOut(this::dismiss);
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    /**
     * Returns at once while a slide-in is running; onAnimationEnd clears the flag.
     */
    private void animateIn(final View view, final AnimationCallback callback) {
        if (animating) {
            return;
        }

        animating = true;

        // The animation is loaded with the application context.
        final Context context = FbApplication.getInstance();

        final Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_slide_from_bottom);
        startAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });

        // The view is raised above its siblings and made visible as the slide-in starts, so it
        // does not flash in its final place first.
        view.bringToFront();
        view.startAnimation(startAnimation);
        view.setVisibility(View.VISIBLE);
    }

    private void animateOut(final AnimationCallback callback) {
        final Context contex = FbApplication.getInstance();
        final Animation stopAnimation = AnimationUtils.loadAnimation(contex, R.anim.popup_slide_to_bottom);
        stopAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // The popup is hidden before the callback runs, so it does not reappear in place
                // during the dismiss.
                layoutPopup.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        layoutPopup.startAnimation(stopAnimation);
    }

    /**
     * Static entry point that the key listener's anonymous class uses to start the slide-out on
     * this dialog.
     */
    private static void dismissAfterCallback(final SbcBestValuesOptionsDialog dialog, final AnimationCallback callback) {
        dialog.animateOut(callback);
    }

    /**
     * Implemented by the caller that opens the dialog. Each method is called about 300 ms after
     * the matching link starts closing the dialog.
     */
    public interface ActionListener {
        void onSolutionsRequested(String setId, String challengeId);

        void onDetailsRequested(String setId);
    }

    /**
     * onFinished runs when a slide animation ends. The interface is package-private so that
     * NoOpAnimationCallback in this package can implement it.
     */
    interface AnimationCallback {
        void onFinished();
    }
}
