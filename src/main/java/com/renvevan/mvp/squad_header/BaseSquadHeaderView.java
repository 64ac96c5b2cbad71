/*
 * Displays a squad header: a rating with stars, a chemistry value with a progress bar, the chosen
 * formation label, and summary controls. After inflation it binds its child views, applies the
 * dark background preference, and restores the formation from the sticky FormationChangedEvent
 * held by AppServices. SquadHeaderPresenter pushes totals into it through updateTotals and reads
 * them back as displayed text. Clicks on the formation label or image register a
 * SquadFormationEvent.
 */
package com.renvevan.mvp.squad_header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Squad;

import java.util.Locale;

import app.core.AppServices;
import app.core.ChemistryHelper;
import app.core.FormationChangedEvent;
import app.core.PreferencesManager;
import app.core.SquadFormationEvent;
import app.core.SquadTotalUpdatedEvent;
import app.core.SquadUpdateEvent;
import app.core.ViewUtils3;

public class BaseSquadHeaderView extends LinearLayout {

    @Bind(R.id.squad_header_rating_chemistry_layout)
    LinearLayout squadHeaderTotalsLayout;

    @Bind(R.id.squad_rating_bar)
    RatingBar squadRatingBar;

    @Bind(R.id.squad_rating_value)
    TextView squadRatingValue;

    @Bind(R.id.squad_chemistry_value)
    TextView squadChemistryValue;

    @Bind(R.id.squad_chemistry_progress)
    ProgressBar squadChemistryProgressBar;

    @Bind(R.id.squad_header_summary_button)
    Button summaryButton;

    @Bind(R.id.squad_header_chosen_formation)
    TextView chosenFormationTextView;

    @Bind(R.id.image_formation)
    ImageView imageFormation;

    @Bind(R.id.squad_header)
    View layoutMain;

    /**
     * Passes -1 as defStyle to the three-argument constructor.
     */
    public BaseSquadHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseSquadHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFormationVisibility(boolean labelVisible, boolean formationVisible) {
        chosenFormationTextView.setVisibility(labelVisible ? VISIBLE : GONE);
        imageFormation.setVisibility(formationVisible ? VISIBLE : GONE);
    }

    /**
     * The first argument drives both the rating text and the stars. For example, 85 shows "85" and
     * 85 / 20f = 4.25 stars. finalRating is accepted but not displayed here.
     */
    public void updateTotals(int defence, int chemistry, String finalRating) {
        squadRatingValue.setText(String.valueOf(defence));
        squadRatingBar.setRating(defence / 20f);
        // Modes 893 and 41 always show chemistry out of 100
        if((FbApplication.getInstance().getCurrentMode() != 893 && FbApplication.getInstance().getCurrentMode() != 41)
        		&& ViewUtils3.isChemistry33Version(FbApplication.getInstance().getGameVersion())){
            // Shows the value as, for example, "27/33". getChemistry in SquadHeaderPresenter
            // splits this back on "/".
            squadChemistryValue.setText(String.format(Locale.ENGLISH, "%d/33", chemistry));
            squadChemistryProgressBar.setMax(33);
        }
        else{
            squadChemistryValue.setText(String.format(Locale.ENGLISH, "%d", chemistry));        	
        	squadChemistryProgressBar.setMax(100);
        }
        // The progress is set after setMax, so it is measured against the limit just chosen, 33 or
        // 100.
        squadChemistryProgressBar.setProgress(chemistry);
        // Posts the raw chemistry number, not the formatted text.
        AppServices.post(new SquadTotalUpdatedEvent(chemistry));
    }

    protected Squad getCurrentSquad() {
        // Reads the sticky SquadUpdateEvent held by AppServices. The result is null until such an
        // event has been registered.
        SquadUpdateEvent stickyEvent = AppServices.getComponent(SquadUpdateEvent.class);
        if (stickyEvent == null) {
            return null;
        }
        return stickyEvent.getSquad();
    }

    /**
     * Returns the displayed text, which can be "27/33" rather than a bare number. It falls back to
     * "0" before the views are bound.
     */
    public String getTotalChemistry() {
        if (squadChemistryValue != null && squadChemistryValue.getText() != null) {
            return squadChemistryValue.getText().toString();
        }

        return "0";
    }

    public String getTotalRating() {
        if (squadRatingValue != null && squadRatingValue.getText() != null) {
            return squadRatingValue.getText().toString();
        }

        return "0";
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run first, because every following step uses the bound fields.
        ButterKnife.bind(this, this);
        applyThemeBackground();
        // If no FormationChangedEvent is present yet, the label keeps its layout text.
        loadFormationLabel();
        chosenFormationTextView.setOnClickListener(summaryClickListener);
        imageFormation.setOnClickListener(summaryClickListener);
    }

    private void applyThemeBackground() {
        if (PreferencesManager.isDefaultEnabled()) {
            layoutMain.setBackgroundColor(FbApplication.getResourceProvider().getColorValue(R.color.bg_main_dark));
        }
    }

    private void loadFormationLabel() {
        FormationChangedEvent stickyEvent = AppServices.getComponent(FormationChangedEvent.class);
        if (stickyEvent == null || stickyEvent.getFormation() == null) {
            return;
        }
        setFormationLabel(stickyEvent.getFormation());
    }

    /**
     * This field is initialised while the object is constructed, so it is non-null by the time
     * onFinishInflate attaches it.
     */
    View.OnClickListener summaryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                AppServices.register(new SquadFormationEvent(FbApplication.getInstance().getGameVersion()));
        }
    };

    protected void setFormationLabel(String label) {
        // The label is passed through ChemistryHelper.insertHyphens before it is shown.
        String formattedLabel = ChemistryHelper.insertHyphens(label);
        chosenFormationTextView.setText(formattedLabel);
    }

    public void setSummaryEnabled(boolean summaryEnabled){
        summaryButton.setVisibility(summaryEnabled ? VISIBLE : GONE);
    }

    public void setTotalEnabled(boolean totalsEnabled){
        squadHeaderTotalsLayout.setVisibility(totalsEnabled ? VISIBLE : GONE);
    }
}
