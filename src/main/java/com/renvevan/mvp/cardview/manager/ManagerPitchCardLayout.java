/*
 * Shows a manager card on the pitch. The constructor inflates the child layout, and
 * onFinishInflate binds cardView, sizes it and links this view to a ManagerCardPresenter. A tap
 * calls the presenter's openOptions. The presenter later calls bindManager, which stores the
 * manager, refreshes the listeners and draws the manager on the card. release drops the listeners,
 * both presenters and all child views.
 */
package com.renvevan.mvp.cardview.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.mvp.cardview.CommonPitchCardView;

import app.core.ChemistryHelper;
import app.core.RenvevanUrls;
import app.core.ManagerPitchCardSizesNew;
import app.core.ViewUtils3;

public class ManagerPitchCardLayout extends RelativeLayout {

    @Bind(R.id.pitch_card_view)
    CommonPitchCardView cardView;

    private ManagerPitchCardSizesNew presenter = new ManagerPitchCardSizesNew(this);

    private String label = null;

    private ManagerCardPresenter managerPresenter = new ManagerCardPresenter();
    private Manager manager;
    /**
     * Defaults to RenvevanUrls.getVersion() until setYear is called.
     */
    private String year = RenvevanUrls.getVersion();

    /**
     * Forwards every tap to openOptions. clearListeners sets this field to null.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            managerPresenter.openOptions();
        }
    };

    public ManagerPitchCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManagerPitchCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this layout and exist
        // when onFinishInflate binds cardView.
        LayoutInflater.from(context).inflate(R.layout.component_manager_pitch_card_layout, this, true);
    }

    private void clearListeners() {
        setOnClickListener(null);
        setOnLongClickListener(null);
        clickListener = null;
    }

    /**
     * Does nothing before cardView is bound. The tap listener is always reapplied, and the
     * long-click listener is cleared when there is no manager or the squad is a draft.
     */
    private void updateListeners() {
        if (cardView == null) {
            return;
        }
        setOnClickListener(clickListener);
        if (manager == null) {
            setOnLongClickListener(null);
            return;
        }
        if (managerPresenter.isDraftSquad()) {
            setOnLongClickListener(null);
        }
    }

    /**
     * The presenter's unregisterScreen runs before the reference is dropped, which also clears the
     * presenter's link back to this layout.
     */
    public void release() {
        clearListeners();
        presenter = null;
        removeAllViews();
        managerPresenter.unregisterScreen();
        managerPresenter = null;
    }

    public void clearCards() {
        release();
    }

    /**
     * Called from the presenter's event handlers. The card is redrawn after the listeners are
     * refreshed.
     */
    public void bindManager(Manager manager) {
        this.manager = manager;
        updateListeners();
        ViewUtils3.setManagerOnCard(cardView, manager, true);
    }

    public Manager getManager() {
        return manager;
    }

    public ManagerCardPresenter getPresenter() {
        return managerPresenter;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        ViewUtils3.setCardWidth(cardView, ChemistryHelper.getManagerCardWidth());
        // The presenter is linked after ButterKnife has filled cardView, so any event it handles
        // finds the card view already set.
        managerPresenter.attachLayout(this);
        setOnClickListener(clickListener);
        setOnLongClickListener(null);
        setOnDragListener(null);
    }

    /**
     * Unlike bindManager, this stores the manager without refreshing the listeners or redrawing
     * the card.
     */
    public void setManager(Manager manager) {
        this.manager = manager;
    }

    public void setYear(String year) {
        this.year = year;
        // Keeps the presenter's year in step, so dialogs opened later use the new value.
        managerPresenter.setYear(year);
    }
}
