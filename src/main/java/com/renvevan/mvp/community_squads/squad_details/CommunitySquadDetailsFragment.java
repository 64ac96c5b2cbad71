/*
 * Shows a community squad in the squad builder: it inflates the squad creation layout, binds its
 * views, and exposes them to a SquadDetailsPresenter through the SquadDetailsView getters. The
 * presenter is attached in onViewCreated after binding and destroyed in onDestroy. onDestroy also
 * detaches listeners, restores the app-wide current screen year and marks BuilderState inactive.
 * The squad id, title and creation type come from the fragment arguments. Refresh, save, formation
 * choice, update-old-squad and back presses are forwarded to the presenter. The fragment itself
 * handles the formations dropdown and the page scrolling of the subs and reserves strips while a
 * drag passes over their edges.
 */
package com.renvevan.mvp.community_squads.squad_details;

import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.cardview.manager.ManagerPitchCardLayout;
import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;
import com.renvevan.mvp.player_options.PlayerOptionsView;
import com.renvevan.mvp.squad_header.BaseSquadHeaderView;
import com.renvevan.mvp.squad_menu.SquadOptionsMenuView;
import com.renvevan.mvp.squad_price.SquadPriceView;

import java.util.List;

import lombok.Getter;

import x.BackPressHandler;
import app.core.BaseFragment;
import x.BuilderState;
import app.core.RenvevanUrls;
import app.core.ScreenViewEvent;
import x.SquadDetailsPresenter;
import x.SquadDetailsView;
import shared.ThemeSettings;
import com.renvevan.EventBus;
import com.renvevan.utils.Utils;
import x.ViewAnimationUtils;

public class CommunitySquadDetailsFragment extends BaseFragment implements BackPressHandler, SquadDetailsView {

    @Bind(R.id.builder_pitch_connections) CardConnectionsView cardConnectionsView;
    @Bind(R.id.builder_pitch_view) ConstraintLayout pitchView;
    @Bind(R.id.squad_header) BaseSquadHeaderView squadHeaderView;
    @Bind(R.id.pitch_and_subs_layout) RelativeLayout pitchAndSubsRootView;
    @Bind(R.id.squad_creation_subs_button) @Getter ViewGroup subsButton;
    @Bind(R.id.player_options_layout) PlayerOptionsView playerOptionsView;
    @Bind(R.id.squad_options_menu) SquadOptionsMenuView squadOptionsMenuView;
    @Bind(R.id.manager_pitch_card_layout) ManagerPitchCardLayout managerPitchCardLayout;
    @Bind(R.id.text_refresh) TextView textRefresh;
    @Bind(R.id.image_refresh) ImageView imageRefresh;
    @Bind(R.id.text_update_old_squad) TextView textUpdateOldSquad;
    @Bind(R.id.squad_header_chosen_formation) TextView textFormations;
    @Bind(R.id.layout_formations) ViewGroup layoutFormations;
    @Bind(R.id.image_formation) ImageView imageFormations;
    @Bind(R.id.layout_formations_list) LinearLayout layoutFormationsList;
    @Bind(R.id.layout_builder_header) ViewGroup layoutBuilderHeader;
    @Bind(R.id.image_bg) ImageView imageBg;
    @Bind(R.id.squad_price_layout) SquadPriceView squadpriceView;

    // Subs panel
    @Bind(R.id.view_sub_scroll_left) View viewSubScrollLeft;
    @Bind(R.id.view_sub_scroll_right) View viewSubScrollRight;
    @Bind(R.id.squad_creation_subs_scroll_view) HorizontalScrollView subsScrollView;
    @Bind(R.id.view_res_scroll_left) View viewResScrollLeft;
    @Bind(R.id.view_res_scroll_right) View viewResScrollRight;
    @Bind(R.id.squad_creation_res_scroll_view) HorizontalScrollView resScrollView;

    /**
     * The presenter is created together with the fragment, before any view exists. Calls that
     * reach views through it are only meaningful between attachView in onViewCreated and destroy
     * in onDestroy.
     */
    @Getter
    private SquadDetailsPresenter presenter = new SquadDetailsPresenter();
    /**
     * Holds a value passed through setTitle, or the one getTitle reads lazily from the arguments.
     */
    private String title;
    /**
     * Passed to fillFormationsList for the dropdown rows. A String value is reported to the
     * presenter as the chosen formation. The dropdown closes in every case, including when a
     * non-String value arrives and nothing is reported.
     */
    private ViewAnimationUtils.OnItemSelectedListener itemSelectListener = new ViewAnimationUtils.OnItemSelectedListener() {
        @Override
        public void onItemSelected(Object value) {
            if (value instanceof String) {
                presenter.onFormationSelected((String) value);
            }
            hideFormations();
        }
    };

    // region drag listeners
    private View.OnDragListener pitchDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    getPitchSubsPanel().closeSubsPanel();
                    break;
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                default:
                    return false;
            }
            return true;
        }
    };

    /**
     * Falls back to 281 when there are no arguments or the key is absent. getType and
     * setUpdateOldSquadVisible both read the type through this method.
     */
    private int getSquadCreationType() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("SQUAD_CREATION_TYPE")) {
            return arguments.getInt("SQUAD_CREATION_TYPE");
        }
        return 281;
    }

    /**
     * The four edge listeners share one pattern: each time a drag enters an edge view, its strip
     * scrolls one page toward that side, so hovering out and back in scrolls another page. They
     * return true for every action so they keep receiving the events of the drag.
     */
    private View.OnDragListener subsLeftDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                subsScrollView.pageScroll(View.FOCUS_LEFT);
            }
            return true;
        }
    };
    private View.OnDragListener subsRightDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                subsScrollView.pageScroll(View.FOCUS_RIGHT);
            }
            return true;
        }
    };
    private View.OnDragListener resLeftDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                resScrollView.pageScroll(View.FOCUS_LEFT);
            }
            return true;
        }
    };
    private View.OnDragListener resRightDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                resScrollView.pageScroll(View.FOCUS_RIGHT);
            }
            return true;
        }
    };
    // endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted once per fragment creation, using the fixed screen name returned by
        // getScreenName.
        EventBus.post(new ScreenViewEvent(getScreenName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.screen_squad_creation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound field is touched below; attachDragListeners and
        // setBackgroundImage dereference bound views.
        ButterKnife.bind(this, view);
        Utils.setViewHeight(layoutBuilderHeader, FbApplication.getInstance().getDimension(R.dimen.builder_header_for_back_screens));
        managerPitchCardLayout.setVisibility(View.VISIBLE);

        // Attached after binding so the presenter's calls to the view getters get real views
        // rather than null.
        presenter.attachView(this);
        // Fills the dropdown once with the formations for the current screen year; each row
        // reports through itemSelectListener.
        ViewAnimationUtils.fillFormationsList(layoutFormationsList, FbApplication.getInstance().getFormations(FbApplication.getInstance().getCurrentScreenYear()), R.color.builder_header_text_color, R.dimen.txt_14sp, itemSelectListener);
        attachDragListeners();
        setBackgroundImage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down before the listeners and views are released.
        presenter.destroy();
        releaseViews();
        // Restores the app-wide screen year to RenvevanUrls.getVersion(), because this screen
        // reads the year through getCurrentScreenYear to look up formations.
        FbApplication.getInstance().setCurrentScreenYear(RenvevanUrls.getVersion());
        // After this, the menu toggle listener installed by getSquadOptionsMenuView returns early
        // and ignores any further toggles.
        BuilderState.setActive(false);
    }

    /**
     * The null checks cover views that were never bound or were already cleared. The listener
     * fields are nulled so the fragment stops holding those anonymous objects. pitchView also has
     * its children removed.
     */
    private void releaseViews() {
        pitchDragListener = null;
        if (pitchView != null) {
            pitchView.setOnDragListener(null);
            pitchView.removeAllViews();
        }
        if (textRefresh != null) {
            textRefresh.setOnClickListener(null);
        }
        if (imageRefresh != null) {
            imageRefresh.setOnClickListener(null);
        }
        if (imageFormations != null) {
            imageFormations.setOnClickListener(null);
        }
        if (textFormations != null) {
            textFormations.setOnClickListener(null);
        }
        if (squadOptionsMenuView != null) {
            squadOptionsMenuView.setOnMenuToggleListener(null);
        }
        if (managerPitchCardLayout != null) {
            managerPitchCardLayout.release();
        }

        subsLeftDragListener = null;
        subsRightDragListener = null;
        resLeftDragListener = null;
        resRightDragListener = null;

        if (viewSubScrollLeft != null) {
            viewSubScrollLeft.setOnDragListener(null);
            viewResScrollLeft.setOnDragListener(null);
        }
        if (viewSubScrollRight != null) {
            viewSubScrollRight.setOnDragListener(null);
            viewResScrollRight.setOnDragListener(null);
        }

        itemSelectListener = null;
    }

    /**
     * Relies on ButterKnife.bind having run, since every field used here must be non-null.
     */
    private void attachDragListeners() {
        pitchView.setOnDragListener(pitchDragListener);
        viewSubScrollLeft.setOnDragListener(subsLeftDragListener);
        viewSubScrollRight.setOnDragListener(subsRightDragListener);
        viewResScrollLeft.setOnDragListener(resLeftDragListener);
        viewResScrollRight.setOnDragListener(resRightDragListener);
    }

    @OnClick(R.id.text_refresh)
    public void onTextRefresh() {
        presenter.refresh();
    }

    @OnClick(R.id.image_refresh)
    public void onImageRefresh() {
        presenter.refresh();
    }

    @OnClick(R.id.text_update_old_squad)
    void onUpdateOldSquad() {
        presenter.updateOldSquad();
    }

    @Override
    public View getPitchView() {
        return pitchView;
    }

    @Override
    public BaseSquadHeaderView getSquadHeaderView() {
        return squadHeaderView;
    }

    /**
     * Builds a new wrapper around the pitch-and-subs root on every call, so the fragment keeps no
     * panel state between calls.
     */
    @Override
    public PitchSubsPanelView getPitchSubsPanel() {
        return new PitchSubsPanelView(pitchAndSubsRootView);
    }

    @Override
    public CardConnectionsView getCardConnectionsView() {
        return cardConnectionsView;
    }

    /**
     * This screen does nothing on reset, clear or load completion; it only keeps the
     * SquadDetailsView contract.
     */
    @Override
    public void onSquadReset() {
    }

    @Override
    public void onSquadClear() {
    }

    @Override
    public void onSquadLoadDone() {
    }

    /**
     * Only flips the arrow and shows the container; the rows were already filled in onViewCreated.
     */
    public void showFormations(List<String> formations) {
        imageFormations.setImageResource(R.drawable.ic_arrow_up_white);
        layoutFormations.setVisibility(View.VISIBLE);
    }

    public void hideFormations() {
        imageFormations.setImageResource(R.drawable.ic_arrow_down_white);
        layoutFormations.setVisibility(View.GONE);
    }

    @Override
    public void setBackgroundImage() {
        if (ThemeSettings.isDarkTheme()) {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmap("stadium_dark"));
        } else {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmap("stadium"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Saves using the id and title from the arguments, exactly like onImageSave, not
                // the value stored by setTitle.
                presenter.saveSquad(getSquadId(), getSquadTitle());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @OnClick(R.id.image_formation)
    public void onImageFormation() {
        toggleFormations();
    }

    @OnClick(R.id.squad_header_chosen_formation)
    public void onTextFormation() {
        toggleFormations();
    }

    /**
     * GONE is treated as the closed state. Any other visibility, including INVISIBLE, counts as
     * open and makes this call hide the dropdown.
     */
    private void toggleFormations() {
        if (layoutFormations.getVisibility() == View.GONE) {
            showFormations(FbApplication.getInstance().getFormations(FbApplication.getInstance().getCurrentScreenYear()));
        } else {
            hideFormations();
        }
    }

    @Override
    public boolean onBackPressed() {
        return presenter.onBackPressed();
    }

    @Override
    public String getTitle() {
        // If the arguments have no title, the field stays null and the arguments are read again on
        // the next call.
        if (title == null) {
            title = getSquadTitle();
        }
        return title;
    }

    @Override
    public int getType() {
        return getSquadCreationType();
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public PlayerOptionsView getPlayerOptionsView() {
        return playerOptionsView;
    }

    @Override
    public String getScreenName() {
        return "Squad Builder Community";
    }

    @Override
    public boolean isCommunity() {
        return true;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public SquadPriceView getSquadPriceView() {
        return squadpriceView;
    }

    @OnClick(R.id.image_save)
    public void onImageSave() {
        presenter.saveSquad(getSquadId(), getSquadTitle());
    }

    @Override
    public SquadOptionsMenuView getSquadOptionsMenuView() {
        // Installs a new listener on every call, replacing the previous one. While BuilderState is
        // active, opening the menu hides the update-old-squad text and closing it asks for the
        // text to be shown, which setUpdateOldSquadVisible still filters by creation type.
        squadOptionsMenuView.setOnMenuToggleListener(new com.github.clans.fab.FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if (!BuilderState.isActive())
                    return;
                setUpdateOldSquadVisible(!opened);
            }
        });
        return squadOptionsMenuView;
    }

    /**
     * Returns null when the id is missing, and that null is what the save calls pass to the
     * presenter.
     */
    private String getSquadId() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("SQUAD_CREATION_ID")) {
            return arguments.getString("SQUAD_CREATION_ID");
        }
        return null;
    }

    private String getSquadTitle() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("SQUAD_CREATION_TITLE")) {
            return arguments.getString("SQUAD_CREATION_TITLE");
        }
        return null;
    }

    @Override
    public void setUpdateOldSquadVisible(boolean visible) {
        // Only creation type 607 may show the text. For example, with no arguments the type
        // defaults to 281, so a call with visible true still sets the text to GONE.
        int type = getSquadCreationType();
        if (type != 607) {
            textUpdateOldSquad.setVisibility(View.GONE);
            return;
        }
        textUpdateOldSquad.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
