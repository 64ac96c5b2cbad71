/*
 * Lets the user edit a card player's position, rating, six stat values, custom stat titles, and
 * secondary positions with role levels, then passes the edited player to a callback. onCreate
 * binds the views and calls bindPlayer, which shows current values as hints, sets the main-role
 * toggles and rebuilds the position selection and role rows. Position taps toggle views and keep
 * the adapter items and positionRoles in step; both share the same PlayerRole objects. onApply
 * writes the non-empty edits and roles onto the player and notifies StatsApplyListener. onReset
 * clears input and rebinds.
 */
package com.renvevan.mvp.card_creator.dialogs.stats;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import app.core.CardCreatorRoleItem;
import app.core.Countable;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.PlayerRole;
import app.core.PositionRole;
import app.core.ViewUtils3;

public class CardCreatorStatsDialog extends FilterDialog {

    /**
     * The player being edited; onApply mutates this same object and reassigns the field before
     * passing it on.
     */
    private SearchPlayer player;
    /**
     * Custom stat titles supplied by the caller. They feed the title hints and the fallback titles
     * in onApply, and onReset sets them all to null.
     */
    private String pacHint;
    private String shootingHint;
    private String passingHint;
    private String dribblingHint;
    private String defendingHint;
    private String heading;
    /**
     * Receives the apply result; when it is null, apply changes nothing and only hides loading.
     */
    private StatsApplyListener statsApplyListener;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.edit_position)
    EditText editPosition;
    @Bind(R.id.edit_rating)
    EditText editRating;
    @Bind(R.id.text_role_none)
    TextView textRoleNone;
    @Bind(R.id.text_role_plus)
    TextView textRolePlus;
    @Bind(R.id.text_role_plus_plus)
    TextView textRolePlusPlus;
    @Bind(R.id.edit_pac_title)
    EditText editPacTitle;
    @Bind(R.id.edit_pac)
    EditText editPac;
    @Bind(R.id.edit_sho_title)
    EditText editShoTitle;
    @Bind(R.id.edit_sho)
    EditText editSho;
    @Bind(R.id.edit_pas_title)
    EditText editPasTitle;
    @Bind(R.id.edit_pas)
    EditText editPas;
    @Bind(R.id.edit_dri_title)
    EditText editDriTitle;
    @Bind(R.id.edit_dri)
    EditText editDri;
    @Bind(R.id.edit_def_title)
    EditText editDefTitle;
    @Bind(R.id.edit_def)
    EditText editDef;
    @Bind(R.id.edit_phy_title)
    EditText editPhyTitle;
    @Bind(R.id.edit_phy)
    EditText editPhy;
    @Bind(R.id.recycler_roles)
    RecyclerView recyclerRoles;
    @Bind(R.id.divider_apply_reset)
    View dividerApplyReset;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.text_pac_title)
    TextView textPacTitle;
    @Bind(R.id.text_sho_title)
    TextView textShoTitle;
    @Bind(R.id.text_pas_title)
    TextView textPasTitle;
    @Bind(R.id.text_dri_title)
    TextView textDriTitle;
    @Bind(R.id.text_def_title)
    TextView textDefTitle;
    @Bind(R.id.text_phy_title)
    TextView textPhyTitle;
    @Bind(R.id.text_roles)
    TextView textRoles;
    @Bind(R.id.divider_roles)
    View dividerRoles;

    /**
     * Adapter for the secondary-position role rows; its items wrap the same PlayerRole instances
     * that positionRoles holds.
     */
    private ItemListAdapter rolesAdapter;
    /**
     * Secondary positions with their role values, in selection order. applyAlternativePositions
     * replaces this list, and withPositions and buildRoleList read it.
     */
    private List<PlayerRole> positionRoles = new ArrayList<>();

    public CardCreatorStatsDialog(DialogContext context, SearchPlayer player, String pacHint, String shootingHint, String passingHint, String dribblingHint, String defendingHint, String heading, StatsApplyListener statsApplyListener) {
        super(context);
        this.player = player;
        this.pacHint = pacHint;
        this.shootingHint = shootingHint;
        this.passingHint = passingHint;
        this.dribblingHint = dribblingHint;
        this.defendingHint = defendingHint;
        this.heading = heading;
        this.statsApplyListener = statsApplyListener;
        // Role-level changes made in the list arrive here by position code. The callback reads the
        // positionRoles field at call time, so it still sees the list after
        // applyAlternativePositions replaces it. Every entry whose position matches is updated.
        rolesAdapter = new ItemListAdapter(new CardCreatorRoleLevelListener(new PositionValueListener() {
            @Override
            public void setRoleValue(String positionCode, String roleValue) {
                if (positionRoles != null) {
                    for (PlayerRole v : positionRoles) {
                        if (ViewUtils3.stringsEqual(v.getPosition(), positionCode)) {
                            v.setRole(roleValue);
                        }
                    }
                }
            }
        }));
    }

    /**
     * Creates a role that carries only a position; the same object goes into both the adapter and
     * positionRoles, which keeps the two lists aligned.
     */
    private void addRole(String positionCode) {
        PlayerRole role = new PlayerRole(null, null, null, positionCode);
        rolesAdapter.getItems().add(new CardCreatorRoleItem(role));
        rolesAdapter.notifyDataSetChanged();
        positionRoles.add(role);
    }

    /**
     * Copies each stat edit onto the player only when it is non-empty, so an untouched field keeps
     * the value already shown as its hint.
     */
    private SearchPlayer fillStatsFromEdits(SearchPlayer player) {
        if (editPac.getText() != null && !editPac.getText().toString().isEmpty()) {
            player.setPace(editPac.getText().toString());
        }

        if (editSho.getText() != null && !editSho.getText().toString().isEmpty()) {
            player.setShooting(editSho.getText().toString());
        }

        if (editPas.getText() != null && !editPas.getText().toString().isEmpty()) {
            player.setPassing(editPas.getText().toString());
        }

        if (editDri.getText() != null && !editDri.getText().toString().isEmpty()) {
            player.setDribbling(editDri.getText().toString());
        }

        if (editDef.getText() != null && !editDef.getText().toString().isEmpty()) {
            player.setDefending(editDef.getText().toString());
        }

        if (editPhy.getText() != null && !editPhy.getText().toString().isEmpty()) {
            player.setHeading(editPhy.getText().toString());
        }

        return player;
    }

    /**
     * Reads positions 2, 3 and 4 in that order. Each non-empty one marks its view selected and
     * becomes a PlayerRole that carries the role found for it in the player's roles. An unknown
     * code maps to -1, for which findViewById returns null, so the selection step is skipped but
     * the role is still added.
     */
    private List<PlayerRole> buildPositionRoles(SearchPlayer player) {
        List<PlayerRole> positionRoles = new ArrayList<>();
        if (player.getPlayerPosition2() != null && !player.getPlayerPosition2().isEmpty()) {
            View v = layoutMain.findViewById(getPositionViewId(player.getPlayerPosition2()));
            if (v != null) {
                v.setSelected(true);
            }
            String roleValue = ViewUtils3.getRoleForPosition(player.getRoles(), player.getPlayerPosition2());
            PlayerRole pr = new PlayerRole(null, null, roleValue, player.getPlayerPosition2());
            positionRoles.add(pr);
        }
        if (player.getPlayerPosition3() != null && !player.getPlayerPosition3().isEmpty()) {
            View v = layoutMain.findViewById(getPositionViewId(player.getPlayerPosition3()));
            if (v != null) {
                v.setSelected(true);
            }
            String roleValue = ViewUtils3.getRoleForPosition(player.getRoles(), player.getPlayerPosition3());
            PlayerRole pr = new PlayerRole(null, null, roleValue, player.getPlayerPosition3());
            positionRoles.add(pr);
        }
        if (player.getPlayerPosition4() != null && !player.getPlayerPosition4().isEmpty()) {
            View v = layoutMain.findViewById(getPositionViewId(player.getPlayerPosition4()));
            if (v != null) {
                v.setSelected(true);
            }
            String roleValue = ViewUtils3.getRoleForPosition(player.getRoles(), player.getPlayerPosition4());
            PlayerRole pr = new PlayerRole(null, null, roleValue, player.getPlayerPosition4());
            positionRoles.add(pr);
        }
        return positionRoles;
    }

    /**
     * Puts the main position first, with "+" or "++" according to the selected toggle and null
     * when neither is selected. One PositionRole per secondary entry follows, each holding a
     * one-element list. Example: main CB with the plus toggle and secondaries LB and CDM gives
     * CB:+, then LB and CDM with their own role values.
     */
    private List<PositionRole> buildRoleList() {
        List<PositionRole> result = new ArrayList<>();

        String mainRole = null;
        if (textRolePlus.isSelected()) {
            mainRole = "+";
        } else if (textRolePlusPlus.isSelected()) {
            mainRole = "++";
        }

        PlayerRole mainPlayerRole = new PlayerRole(null, null, mainRole, player.getPosition());
        List<PlayerRole> mainPositionRoles = new ArrayList<>();
        mainPositionRoles.add(mainPlayerRole);
        result.add(new PositionRole(player.getPosition(), mainPositionRoles));

        for (PlayerRole pr : positionRoles) {
            List<PlayerRole> positionRoles = new ArrayList<>();
            positionRoles.add(pr);
            result.add(new PositionRole(pr.getPosition(), positionRoles));
        }

        return result;
    }

    /**
     * Each note getter returns the goalkeeper string resource when isGk is true and the
     * field-player one otherwise. bindPlayer, onReset and onApply use these as the default stat
     * titles.
     */
    private String getDefendingNote(boolean isGk) {
        if (isGk) {
            return FbApplication.getDataController().getStringById(R.string.base_pos_GK_def_nt);
        } else {
            return FbApplication.getDataController().getStringById(R.string.position_field_player_def_nt);
        }
    }

    private String getDribblingNote(boolean isGk) {
        if (isGk) {
            return FbApplication.getDataController().getStringById(R.string.base_pos_GK_dri_nt);
        } else {
            return FbApplication.getDataController().getStringById(R.string.position_field_player_dri_nt);
        }
    }

    /**
     * Returns the typed text, or defValue when the edit's text is null or empty.
     */
    private String getTextOrDefault(EditText editText, String defValue) {
        if (editText.getText() == null || editText.getText().toString().isEmpty()) {
            return defValue;
        }

        return editText.getText().toString();
    }

    private String getPaceNote(boolean isGk) {
        if (isGk) {
            return FbApplication.getDataController().getStringById(R.string.base_pos_GK_pac_nt);
        } else {
            return FbApplication.getDataController().getStringById(R.string.position_field_player_pac_nt);
        }
    }

    private String getPassingNote(boolean isGk) {
        if (isGk) {
            return FbApplication.getDataController().getStringById(R.string.base_pos_GK_pas_nt);
        } else {
            return FbApplication.getDataController().getStringById(R.string.position_field_player_pas_nt);
        }
    }

    private String getPhysicalNote(boolean isGk) {
        if (isGk) {
            return FbApplication.getDataController().getStringById(R.string.base_pos_GK_phy_nt);
        } else {
            return FbApplication.getDataController().getStringById(R.string.position_field_player_phy_nt);
        }
    }

    /**
     * Inverse of getPositionViewId over the same fifteen codes. Any other id gives null, which
     * makes togglePosition skip the role change. Adding a position requires updating both methods
     * and positionViewIds.
     */
    private String getPositionCode(int viewId) {
        switch (viewId) {
            case R.id.text_gk:
                return "GK";
            case R.id.text_lwb:
                return "LWB";
            case R.id.text_lb:
                return "LB";
            case R.id.text_cb:
                return "CB";
            case R.id.text_rb:
                return "RB";
            case R.id.text_rwb:
                return "RWB";
            case R.id.text_cam:
                return "CAM";
            case R.id.text_cm:
                return "CM";
            case R.id.text_cdm:
                return "CDM";
            case R.id.text_rm:
                return "RM";
            case R.id.text_lm:
                return "LM";
            case R.id.text_st:
                return "ST";
            case R.id.text_cf:
                return "CF";
            case R.id.text_rw:
                return "RW";
            case R.id.text_lw:
                return "LW";
            default:
                return null;
        }
    }

    private String getShootingNote(boolean isGk) {
        if (isGk) {
            return FbApplication.getDataController().getStringById(R.string.base_pos_GK_sho_nt);
        } else {
            return FbApplication.getDataController().getStringById(R.string.position_field_player_sho_nt);
        }
    }

    /**
     * A null or unrecognised code gives -1.
     */
    private int getPositionViewId(String positionCode) {
        if (positionCode == null) {
            return -1;
        }

        if (positionCode.equals("GK")) {
            return R.id.text_gk;
        } else if (positionCode.equals("LWB")) {
            return R.id.text_lwb;
        } else if (positionCode.equals("LB")) {
            return R.id.text_lb;
        } else if (positionCode.equals("CB")) {
            return R.id.text_cb;
        } else if (positionCode.equals("RB")) {
            return R.id.text_rb;
        } else if (positionCode.equals("RWB")) {
            return R.id.text_rwb;
        } else if (positionCode.equals("CAM")) {
            return R.id.text_cam;
        } else if (positionCode.equals("CM")) {
            return R.id.text_cm;
        } else if (positionCode.equals("CDM")) {
            return R.id.text_cdm;
        } else if (positionCode.equals("RM")) {
            return R.id.text_rm;
        } else if (positionCode.equals("LM")) {
            return R.id.text_lm;
        } else if (positionCode.equals("ST")) {
            return R.id.text_st;
        } else if (positionCode.equals("CF")) {
            return R.id.text_cf;
        } else if (positionCode.equals("RW")) {
            return R.id.text_rw;
        } else if (positionCode.equals("LW")) {
            return R.id.text_lw;
        } else {
            return -1;
        }
    }

    /**
     * The year is read once here and captured by each listener, along with the view id.
     */
    private void setPositionClickListeners(String year) {
        for (int id : positionViewIds) {
            View v = layoutMain.findViewById(id);
            if (v != null) {
                v.setOnClickListener(view -> onPositionClicked(id, year, view));
            }
        }
    }

    /**
     * AllCaps turns letters into capitals as they are typed into the title edits.
     */
    private void setupTitleFilters() {
        editPacTitle.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        editShoTitle.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        editPasTitle.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        editDriTitle.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        editDefTitle.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        editPhyTitle.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    /**
     * The adapter is attached before bindPlayer fills its items, so the later setItems call shows
     * up in the list.
     */
    private void setupRolesList() {
        recyclerRoles.setAdapter(rolesAdapter);
        recyclerRoles.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    /**
     * The same fifteen position views that getPositionCode and getPositionViewId map. The array
     * drives click wiring, toggling and clearing.
     */
    private static int[] positionViewIds = new int[]{R.id.text_gk, R.id.text_lb, R.id.text_lwb, R.id.text_rb, R.id.text_rwb, R.id.text_cb, R.id.text_cm, R.id.text_cdm, R.id.text_cam, R.id.text_lm, R.id.text_rm, R.id.text_rw, R.id.text_lw, R.id.text_st, R.id.text_cf};

    private void onPositionClicked(int viewId, String yearValue, View view) {
        togglePosition(viewId, yearValue);
    }

    /**
     * An unselected view can be selected only while fewer than three role rows exist, unless the
     * year has no roles; deselecting is always allowed. Example: with LB, CB and CM selected, a
     * tap on ST does nothing, while a tap on CB deselects it and removes its role. Selecting adds
     * a role row and deselecting removes one.
     */
    private void togglePosition(int viewId, String yearString) {
        for (int id : positionViewIds) {
            if (id == viewId) {
                if (ViewUtils3.isYearWithoutRoles(yearString) || layoutMain.findViewById(id).isSelected() || rolesAdapter.getItemCount() < 3) {
                    layoutMain.findViewById(id).setSelected(!layoutMain.findViewById(id).isSelected());
                    String position = getPositionCode(viewId);
                    if (position != null) {
                        if (layoutMain.findViewById(id).isSelected()) {
                            addRole(position);
                        } else {
                            removeRole(position);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes only the first adapter item and the first positionRoles entry whose position
     * matches. The adapter loop skips items that are not CardCreatorRoleItem, and each loop breaks
     * after its first removal.
     */
    private void removeRole(String positionCode) {
        for (int i = 0; i < rolesAdapter.getItemCount(); i++) {
            if (rolesAdapter.getItem(i) instanceof CardCreatorRoleItem) {
                PlayerRole role = ((CardCreatorRoleItem) rolesAdapter.getItem(i)).getRole();
                if (role != null && ViewUtils3.stringsEqual(role.getPosition(), positionCode)) {
                    rolesAdapter.getItems().remove(i);
                    break;
                }
            }
        }
        rolesAdapter.notifyDataSetChanged();
        for (int i = 0; i < positionRoles.size(); i++) {
            if (positionRoles.get(i) !=null && ViewUtils3.stringsEqual(positionRoles.get(i).getPosition(), positionCode)) {
                positionRoles.remove(i);
                break;
            }
        }
    }

    /**
     * Clears every position view, then selects the views named in the comma-separated alternatives
     * string. Entries are not trimmed, so " LB" maps to -1 and selects nothing. Finally,
     * positionRoles and the adapter items are rebuilt from positions 2 to 4.
     */
    private void applyAlternativePositions(SearchPlayer player) {
        clearPositionSelection();
        String alts = player.getAlternativePositions();
        if (alts != null && !alts.isEmpty()) {
            String[] positions = alts.split(",");
            for (String position : positions) {
                View v = layoutMain.findViewById(getPositionViewId(position));
                if (v != null) {
                    v.setSelected(true);
                }
            }
        }

        positionRoles = buildPositionRoles(player);
        rolesAdapter.setItems(toRoleItems(positionRoles));
    }

    /**
     * A null player leaves the views as laid out. Current values are set as hints rather than
     * text, so fillStatsFromEdits and onApply see empty edits unless the user types something.
     */
    private void bindPlayer(SearchPlayer player) {
        if (player == null) return;

        // When the year has no roles, the roles label, its divider and the list are hidden.
        if (ViewUtils3.isYearWithoutRoles(player.getYear())) {
            textRoles.setVisibility(View.GONE);
            dividerRoles.setVisibility(View.GONE);
            recyclerRoles.setVisibility(View.GONE);
        }

        editPosition.setHint(player.getPosition());
        // A non-null custom rating takes precedence over the plain rating as the hint.
        if (player.getCustomRating() != null) {
            editRating.setHint(player.getCustomRating());
        } else {
            editRating.setHint(player.getRating());
        }

        // A null role selects None. "+" and "++" select their own toggle, and any other value
        // leaves all three deselected, which buildRoleList then reads as null.
        String roleValue = ViewUtils3.getRoleForPosition(player.getRoles(), player.getPosition());
        if (roleValue == null) {
            textRoleNone.setSelected(true);
            textRolePlus.setSelected(false);
            textRolePlusPlus.setSelected(false);
        } else if (roleValue.equals("+")) {
            textRoleNone.setSelected(false);
            textRolePlus.setSelected(true);
            textRolePlusPlus.setSelected(false);
        } else if (roleValue.equals("++")) {
            textRoleNone.setSelected(false);
            textRolePlus.setSelected(false);
            textRolePlusPlus.setSelected(true);
        } else {
            textRoleNone.setSelected(false);
            textRolePlus.setSelected(false);
            textRolePlusPlus.setSelected(false);
        }

        boolean isGk = player.isGoalKeeper();
        textPacTitle.setText(getPaceNote(isGk));
        textShoTitle.setText(getShootingNote(isGk));
        textPasTitle.setText(getPassingNote(isGk));
        textDriTitle.setText(getDribblingNote(isGk));
        textDefTitle.setText(getDefendingNote(isGk));
        textPhyTitle.setText(getPhysicalNote(isGk));

        // Title hints come from valueOrDefault of the caller's title and the position-dependent
        // note.
        editPacTitle.setHint(ViewUtils3.valueOrDefault(pacHint, getPaceNote(isGk)));
        editShoTitle.setHint(ViewUtils3.valueOrDefault(shootingHint, getShootingNote(isGk)));
        editPasTitle.setHint(ViewUtils3.valueOrDefault(passingHint, getPassingNote(isGk)));
        editDriTitle.setHint(ViewUtils3.valueOrDefault(dribblingHint, getDribblingNote(isGk)));
        editDefTitle.setHint(ViewUtils3.valueOrDefault(defendingHint, getDefendingNote(isGk)));
        editPhyTitle.setHint(ViewUtils3.valueOrDefault(heading, getPhysicalNote(isGk)));

        editPac.setHint(player.getPace());
        editSho.setHint(player.getShooting());
        editPas.setHint(player.getPassing());
        editDri.setHint(player.getDribbling());
        editDef.setHint(player.getDefending());
        editPhy.setHint(player.getHeading());

        // Runs last so that the position selection and role rows reflect this player after the
        // other views are set.
        applyAlternativePositions(player);
    }

    private void clearPositionSelection() {
        for (int i : positionViewIds) {
            if (layoutMain.findViewById(i) != null) {
                layoutMain.findViewById(i).setSelected(false);
            }
        }
    }

    /**
     * A null player or list returns the player unchanged. The first three entries become positions
     * 2, 3 and 4; every entry goes into the full list, and the comma-separated alternatives string
     * is cleared. Example: LB and CB set positions 2 and 3 to LB and CB, position 4 to null, and
     * the list to [LB, CB].
     */
    private SearchPlayer withPositions(SearchPlayer player, List<PlayerRole> positionRoles) {
        if (player == null || positionRoles == null) {
            return player;
        }

        List<String> posList = new ArrayList<>();
        String alt1 = null;
        String alt2 = null;
        String alt3 = null;
        for (PlayerRole role : this.positionRoles) {
            if (alt1 == null) {
                alt1 = role.getPosition();
            } else if (alt2 == null) {
                alt2 = role.getPosition();
            } else if (alt3 == null) {
                alt3 = role.getPosition();
            }
            posList.add(role.getPosition());
        }

        player.setAlternativePositions(null);
        player.setPlayerPosition2(alt1);
        player.setPlayerPosition3(alt2);
        player.setPlayerPosition4(alt3);
        player.setAlternativePositionsList(posList);
        return player;
    }

    /**
     * Wraps each role in a CardCreatorRoleItem; a null list gives an empty result.
     */
    private List<Countable> toRoleItems(List<PlayerRole> roles) {
        List<Countable> result = new ArrayList<>();
        if (roles != null) {
            for (PlayerRole r : roles) {
                result.add(new CardCreatorRoleItem(r));
            }
        }
        return result;
    }

    /**
     * The no-title feature must be requested before setContentView, and binding must follow
     * setContentView so the views exist. bindPlayer runs last because it needs the bound views and
     * the attached adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_card_creator_stats);

        ButterKnife.bind(this, this);
        setupListeners();
        setupTitleFilters();
        setupRolesList();

        setPositionClickListeners(player != null ? player.getYear() : null);

        // Shows the apply and reset buttons and hides the divider above them.
        dividerApplyReset.setVisibility(View.GONE);
        layoutApplyResetButtons.setVisibility(View.VISIBLE);

        bindPlayer(player);
    }

    /**
     * The three main-role toggles behave as a radio group: each selects itself and clears the
     * other two. buildRoleList reads them on apply.
     */
    @OnClick(R.id.text_role_none)
    void onMainRoleNone() {
        textRoleNone.setSelected(true);
        textRolePlus.setSelected(false);
        textRolePlusPlus.setSelected(false);
    }

    @OnClick(R.id.text_role_plus)
    void onMainRolePlus() {
        textRoleNone.setSelected(false);
        textRolePlus.setSelected(true);
        textRolePlusPlus.setSelected(false);
    }

    @OnClick(R.id.text_role_plus_plus)
    void onMainRolePlusPlus() {
        textRoleNone.setSelected(false);
        textRolePlus.setSelected(false);
        textRolePlusPlus.setSelected(true);
    }

    /**
     * Clears the typed values and custom titles, then rebinds so the hints show the player's
     * values and default notes again. Changes already written to the player by an earlier apply
     * remain.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        editRating.setText(null);
        editPosition.setText(null);

        editPac.setText(null);
        editSho.setText(null);
        editPas.setText(null);
        editDri.setText(null);
        editDef.setText(null);
        editPhy.setText(null);

        pacHint = null;
        shootingHint = null;
        passingHint = null;
        dribblingHint = null;
        defendingHint = null;
        heading = null;

        // A null player is treated as a field player here.
        boolean isGk = player != null && player.isGoalKeeper();
        editPacTitle.setText(null);
        editPacTitle.setHint(getPaceNote(isGk));
        editShoTitle.setText(null);
        editShoTitle.setHint(getShootingNote(isGk));
        editPasTitle.setText(null);
        editPasTitle.setHint(getPassingNote(isGk));
        editDriTitle.setText(null);
        editDriTitle.setHint(getDribblingNote(isGk));
        editDefTitle.setText(null);
        editDefTitle.setHint(getDefendingNote(isGk));
        editPhyTitle.setText(null);
        editPhyTitle.setHint(getPhysicalNote(isGk));

        // bindPlayer also rebuilds the position selection and role rows from the player,
        // discarding unapplied toggles.
        bindPlayer(player);
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        if (statsApplyListener != null) {
            // buildRoleList runs before the typed position is set below, so the main role entry
            // uses the player's previous position.
            player = withPositions(player, positionRoles);
            player.setRoles(buildRoleList());

            if (editPosition.getText() != null && !editPosition.getText().toString().isEmpty()) {
                player.setPosition(editPosition.getText().toString());
            }
            if (editRating.getText() != null && !editRating.getText().toString().isEmpty()) {
                player.setRating(editRating.getText().toString());
            }
            // The stat edits are applied after positions, roles, position and rating, so
            // isGoalKeeper on the next line sees the updated player.
            player = fillStatsFromEdits(player);
            boolean isGk = player.isGoalKeeper();
            // Each title resolves to the typed text, or else to valueOrDefault of the caller's
            // title and the default note. The six titles are passed in the order pace, shooting,
            // passing, dribbling, defending, physical.
            statsApplyListener.onStatsApplied(player, getTextOrDefault(editPacTitle, ViewUtils3.valueOrDefault(pacHint, getPaceNote(isGk))), getTextOrDefault(editShoTitle, ViewUtils3.valueOrDefault(shootingHint, getShootingNote(isGk))), getTextOrDefault(editPasTitle, ViewUtils3.valueOrDefault(passingHint, getPassingNote(isGk))), getTextOrDefault(editDriTitle, ViewUtils3.valueOrDefault(dribblingHint, getDribblingNote(isGk))), getTextOrDefault(editDefTitle, ViewUtils3.valueOrDefault(defendingHint, getDefendingNote(isGk))), getTextOrDefault(editPhyTitle, ViewUtils3.valueOrDefault(heading, getPhysicalNote(isGk))));

        }
        // Called whether or not a listener is set.
        hideLoading();
    }

    /**
     * Receives the edited player and the six resolved stat titles.
     */
    public interface StatsApplyListener {
        void onStatsApplied(SearchPlayer player, String pacHint, String shootingHint, String passingHint, String dribblingHint, String defendingHint, String heading);
    }

    /**
     * Called from the role list with a position code and the role value chosen for it.
     */
    public interface PositionValueListener {
        void setRoleValue(String positionCode, String roleValue);
    }
}
