/*
 * Dialog that lets the user pick three counts (clubs, leagues, nations) with seek bars and passes
 * them to a listener when the add button is tapped. The constructor stores the starting counts and
 * the listener. onCreate inflates the layout and binds the views through the generated binder,
 * then initSeekBars copies the counts into the bars and labels. It also installs listeners that
 * keep each count field and its label in step with its bar. The three count fields are the shared
 * state: the bar listeners write them and onAdd reads them.
 */
package com.renvevan.mvp.community_squads.dialogs;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import app.core.DialogContext;

public class CommunitySquadCLNDialog extends FilterDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.seek_clubs)
    SeekBar seekClubs;
    @Bind(R.id.seek_leagues)
    SeekBar seekLeagues;
    @Bind(R.id.seek_nations)
    SeekBar seekNations;
    @Bind(R.id.text_clubs)
    TextView textClubs;
    @Bind(R.id.text_leagues)
    TextView textLeagues;
    @Bind(R.id.text_nations)
    TextView textNations;

    /**
     * Holds the constructor value until seekClubs reports its first progress change; from then on
     * it holds that bar's latest progress.
     */
    private int clubsCount;
    private int leaguesCount;
    private int nationsCount;
    /**
     * May be null; onAdd then reports nothing but still calls hideLoading.
     */
    private SquadAddListener addListener;

    public CommunitySquadCLNDialog(DialogContext dialogContext, int clubsCount, int leaguesCount, int nationsCount,
                                   SquadAddListener addListener) {
        super(dialogContext);
        this.clubsCount = clubsCount;
        this.leaguesCount = leaguesCount;
        this.nationsCount = nationsCount;
        this.addListener = addListener;
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views. Progress is set before the
     * listeners are attached, so the labels are filled in directly here rather than by a listener.
     */
    private void initSeekBars() {
        seekClubs.setProgress(clubsCount);
        seekLeagues.setProgress(leaguesCount);
        seekNations.setProgress(nationsCount);
        textClubs.setText(String.valueOf(clubsCount));
        textLeagues.setText(String.valueOf(leaguesCount));
        textNations.setText(String.valueOf(nationsCount));
        seekClubs.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                clubsCount = progress;
                textClubs.setText(String.valueOf(clubsCount));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        seekLeagues.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                leaguesCount = progress;
                textLeagues.setText(String.valueOf(leaguesCount));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        seekNations.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                nationsCount = progress;
                textNations.setText(String.valueOf(nationsCount));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
    }

    @OnClick(R.id.text_add)
    void onAdd() {
        if (addListener != null) {
            addListener.onSelected(clubsCount, leaguesCount, nationsCount);
        }
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_community_squads_cln);
        // The dialog is both target and source, which runs the generated binder above against the
        // dialog's own content view.
        ButterKnife.bind(this, this);
        setupListeners();
        // initSeekBars comes last because it needs the bound bars and labels.
        initSeekBars();
    }

    /**
     * Callback that receives the chosen counts; the argument order matches the bars: clubs,
     * leagues, nations.
     */
    public interface SquadAddListener {
        void onSelected(int clubs, int leagues, int nations);
    }
}
