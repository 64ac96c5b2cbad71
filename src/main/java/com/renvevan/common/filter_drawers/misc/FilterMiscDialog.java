/*
 * Shows a dialog of miscellaneous filter criteria and turns the user's choices into a list of
 * FilterParam objects for an ApplyListener. The criteria are gender, real face, reputation,
 * acceleration with an extra switch, position plus a minimum RPP value, and body type. onCreate
 * picks one of two layouts by filterType, binds views, wires click handlers, hides sections the
 * filter type does not support, then pre-selects the initial filters passed in. Selection state
 * lives in the views themselves (selected flags, the switch and the editor text) and in the body
 * type adapter items, and onApply reads it back out. The reset/apply row is shown only while
 * something is selected, a reset is pending, or initial filters were restored.
 */
package com.renvevan.common.filter_drawers.misc;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.common.ui.NestedScrollViewWithFixedClickAfterScroll;

import java.util.ArrayList;
import java.util.List;

import app.core.AccelerateFilterItem;
import app.core.BodyType;
import app.core.BodyTypeFilter;
import app.core.BodyTypeFilterItem;
import app.core.Countable;
import app.core.DialogContext;
import app.core.FilterGenderSelectedEvent;
import app.core.FilterParam;
import app.core.FilterRealFaceEvent;
import app.core.IntlReputationFilter;
import app.core.ItemListAdapter;
import app.core.RppFilterItem;
import app.core.ViewUtils3;

/**
 * Chips are plain views whose selected flag is the stored state; the id arrays below group them so
 * each group can be iterated, toggled and read back in one loop.
 */
public class FilterMiscDialog extends FilterDialog {

    /**
     * Root that every chip id is looked up from with findViewById.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.view_reset_apply_spacing)
    View viewApplyResetSpacing;
    @Bind(R.id.text_gender_all)
    TextView textGenderAll;
    @Bind(R.id.text_gender_men)
    TextView textGenderMen;
    @Bind(R.id.text_gender_women)
    TextView textGenderWomen;
    @Bind(R.id.text_real_face_yes)
    TextView textRealFaceYes;
    @Bind(R.id.text_real_face_no)
    TextView textRealFaceNo;
    /**
     * Its height is fixed to 70% of the screen in onCreate.
     */
    @Bind(R.id.nested_scroll)
    NestedScrollViewWithFixedClickAfterScroll nestedScroll;
    @Bind(R.id.layout_accelerate)
    ViewGroup layoutAccelerate;
    @Bind(R.id.grid_accelerate_24)
    GridLayout gridAccelerate24;
    /**
     * When checked, every accelerate value onApply emits takes its c_ prefixed form.
     */
    @Bind(R.id.switch_accelerate_ics)
    SwitchCompat switchAccelerateIcs;
    /**
     * Holds the minimum RPP that onApply sends; it is visible only while a position is selected
     * and is emptied whenever it is hidden.
     */
    @Bind(R.id.edit_rpp_min)
    EditText editRppMin;
    @Bind(R.id.layout_rpp_min)
    ViewGroup layoutRppMin;

    @Bind(R.id.layout_body_types)
    ViewGroup layoutBodyTypes;

    @Bind(R.id.recycler_body_types)
    RecyclerView recyclerBodyTypes;

    @Bind(R.id.text_accelerate_switch_title)
    TextView textAccelerateSwitchTitle;
    @Bind(R.id.divider_accelerate)
    View dividerAccelerate;

    /**
     * Gender and real-face groups act as single choice: clicking one selects it and deselects its
     * siblings, and clicking it again does not deselect it.
     */
    private int[] genderIds = new int[]{R.id.text_gender_all, R.id.text_gender_men, R.id.text_gender_women};
    private int[] realFaceIds = new int[]{R.id.text_real_face_yes, R.id.text_real_face_no};
    /**
     * Order matters: index i stands for reputation value i + 1, both when reading the selection
     * and when restoring it from initial filters.
     */
    private int[] reputationIds = new int[]{R.id.layout_reputation_1, R.id.layout_reputation_2, R.id.layout_reputation_3, R.id.layout_reputation_4, R.id.layout_reputation_5};
    /**
     * Each id maps to one value in getAccelerateValue and selectAccelerateByValue, so those two
     * methods and this array must be kept in agreement.
     */
    private int[] accelerateIds = new int[]{R.id.text_accelerate_explosive, R.id.text_accelerate_lengthy, R.id.text_accelerate_controlled, R.id.text_accelerate_mostly_explosive, R.id.text_accelerate_mostly_lengthy, R.id.text_accelerate_controlled_explosive, R.id.text_accelerate_controlled_lengthy};
	/**
	 * Lookups of these ids are null-checked everywhere, so a position missing from the inflated
	 * layout is skipped rather than failing.
	 */
	private int[] positionIds = new int[]{R.id.text_position_gk,
			R.id.text_position_lwb, R.id.text_position_lb, R.id.text_position_cb,
			R.id.text_position_rb, R.id.text_position_rwb, R.id.text_position_cam, R.id.text_position_cm, R.id.text_position_cdm, R.id.text_position_rm, R.id.text_position_lm, R.id.text_position_st,
			R.id.text_position_cf, R.id.text_position_rw, R.id.text_position_lw};

	/**
	 * Preset chips for the minimum RPP; getRppMinValue turns each into the text placed in
	 * editRppMin, e.g. text_rpp_min_70 gives "70".
	 */
	private int[] rppMinIds = new int[]{R.id.text_rpp_min_50, R.id.text_rpp_min_60, R.id.text_rpp_min_70, R.id.text_rpp_min_80, R.id.text_rpp_min_90};

	/**
	 * Created only when setupBodyTypes finds the section supported; otherwise it stays null, and
	 * callers guard against that with the same support check or a null test.
	 */
	private ItemListAdapter bodyTypeAdapter;

	private ApplyListener applyListener;
	/**
	 * Set by onReset so the buttons stay visible with nothing selected, which lets the user apply
	 * an empty list; clicks on reputation, accelerate, position, RPP or body type clear it.
	 */
	private boolean resetPending = false;
	/**
	 * Set when an initial filter is restored and never cleared afterwards, so from then on the
	 * buttons stay visible for the life of the dialog.
	 */
	private boolean hasInitialSelection = false;
	boolean hideAccelerateSwitch;

	/**
	 * Drives the layout choice and, through the ViewUtils3 support checks, which sections are
	 * shown.
	 */
	private String filterType;
	/**
	 * May be null, in which case nothing is pre-selected.
	 */
	private List<FilterParam> initialFilters;

	public FilterMiscDialog(DialogContext applicationContext, String filterType, boolean hideAccelerateSwitch, List<FilterParam> initialFilters, ApplyListener applyListener) {
		super(applicationContext);
		this.filterType = filterType;
		this.hideAccelerateSwitch = hideAccelerateSwitch;
		this.initialFilters = initialFilters;
		this.applyListener = applyListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(ViewUtils3.usesLayout25(filterType)) {
            setContentView(R.layout.dialog_filter_misc_players_list_25);
        } else {
            setContentView(R.layout.dialog_filter_misc_players_list);
        }
        // Binding needs the views from the layout that was just set.
        ButterKnife.bind(this, this);
        // 70% of the screen height, rounded: a 2000 px screen gives 1400 px.
        int height = Math.round(ViewUtils3.getScreenHeight() * 0.7f);
		ViewUtils3.setHeight(nestedScroll, height);
		setupListeners();
		bindClickListeners();
		setupAccelerate();
		setupRppMinEditor();
		setupBodyTypes();
		// Runs after setupBodyTypes because restoring a body type searches the adapter created
		// there.
		applyInitialFilters();
		nestedScroll.requestFocus();
	}

	@OnClick(R.id.text_reset)
	void onReset() {
		textGenderAll.setSelected(false);
		textGenderMen.setSelected(false);
		textGenderWomen.setSelected(false);
		textRealFaceYes.setSelected(false);
		textRealFaceNo.setSelected(false);
		editRppMin.setText(null);
        clearReputationSelection();
		clearAccelerateSelection();
		// Clearing positions also hides the RPP editor through updateRppMinVisibility.
		clearPositionSelection();
		clearRppMinSelection();
		clearBodyTypeSelection();
		resetPending = true;
		updateButtonsVisibility();
	}


    /**
     * Toggles the clicked chip and deselects the rest, so after a click at most one accelerate
     * chip is selected; clicking the selected chip leaves none.
     */
    private void selectAccelerate(int selectedId) {
        for (int id : accelerateIds) {
            if (id == selectedId) {
                layoutMain.findViewById(id).setSelected(!layoutMain.findViewById(id).isSelected());
            } else {
                layoutMain.findViewById(id).setSelected(false);
            }
        }
        updateButtonsVisibility();
    }

    /**
     * Same toggle as selectAccelerate, then copies the chip's value into the editor, which is what
     * onApply actually reads; e.g. clicking text_rpp_min_80 writes "80".
     */
    private void selectRppMin(int selectedId) {
		for (int id : rppMinIds) {
			if (id == selectedId) {
				layoutMain.findViewById(id).setSelected(!layoutMain.findViewById(id).isSelected());
			} else {
				layoutMain.findViewById(id).setSelected(false);
			}
		}
		editRppMin.setText(getRppMinValue(selectedId));
		updateButtonsVisibility();
	}

	/**
	 * Same toggle as the other groups, except that positions absent from the layout are skipped.
	 */
	private void selectPosition(int selectedId) {
		for (int id : positionIds) {
			View view = layoutMain.findViewById(id);
			if (view != null) {
				if (id == selectedId) {
					// view and this lookup are the same view, so the chip flips its own state.
					view.setSelected(!layoutMain.findViewById(id).isSelected());
				} else {
					view.setSelected(false);
				}
			}
		}
		updateButtonsVisibility();
	}

	private void selectReputation(int selectedId) {
		for (int id : reputationIds) {
			if (id == selectedId) {
				layoutMain.findViewById(id).setSelected(!layoutMain.findViewById(id).isSelected());
			} else {
				layoutMain.findViewById(id).setSelected(false);
			}
		}
		updateButtonsVisibility();
	}

	/**
	 * The spacing view is shown and hidden together with the button row.
	 */
	private void updateButtonsVisibility() {
		if (hasAnyFilterSelected() || resetPending || hasInitialSelection) {
			layoutApplyResetButtons.setVisibility(View.VISIBLE);
			viewApplyResetSpacing.setVisibility(View.VISIBLE);
		} else {
			layoutApplyResetButtons.setVisibility(View.GONE);
			viewApplyResetSpacing.setVisibility(View.GONE);
		}
	}

	/**
	 * The RPP editor and its container belong to a selected position and are shown only while one
	 * exists.
	 */
	private void updateRppMinVisibility() {
		if (hasPositionSelected()) {
			editRppMin.setVisibility(View.VISIBLE);
			layoutRppMin.setVisibility(View.VISIBLE);
		} else {
			// Emptying the text means a hidden editor never counts in hasRppMinSelected.
			editRppMin.setText(null);
			editRppMin.setVisibility(View.GONE);
			layoutRppMin.setVisibility(View.GONE);
		}
	}

    /**
     * Maps each initial FilterParam back onto the widgets, using the same values onApply produces;
     * e.g. FilterGenderSelectedEvent with "men" selects textGenderMen. Unrecognised gender or real
     * face values change nothing and do not set hasInitialSelection, but reputation, accelerate,
     * RPP and body type entries set it whatever their value.
     */
    private void applyInitialFilters() {
        if (initialFilters == null) return;
        for (FilterParam filter : initialFilters) {
            if (filter instanceof FilterGenderSelectedEvent) {
                if (ViewUtils3.equalsSafe(filter.getLeagueId(), "all")) {
                    textGenderAll.setSelected(true);
                    hasInitialSelection = true;
                } else if (ViewUtils3.equalsSafe(filter.getLeagueId(), "men")) {
                    textGenderMen.setSelected(true);
                    hasInitialSelection = true;
                } else if (ViewUtils3.equalsSafe(filter.getLeagueId(), "women")) {
                    textGenderWomen.setSelected(true);
                    hasInitialSelection = true;
                }
            } else if (filter instanceof FilterRealFaceEvent) {
                if (ViewUtils3.equalsSafe(filter.getLeagueId(), "1")) {
                    textRealFaceYes.setSelected(true);
                    hasInitialSelection = true;
                } else if (ViewUtils3.equalsSafe(filter.getLeagueId(), "0")) {
                    textRealFaceNo.setSelected(true);
                    hasInitialSelection = true;
                }
            } else if (filter instanceof IntlReputationFilter) {
                // reputation values are 1-based
                int newId = ViewUtils3.parseInt(filter.getLeagueId());
                // Example: a value of "3" selects reputationIds[2], layout_reputation_3.
                layoutMain.findViewById(reputationIds[newId-1]).setSelected(true);
                hasInitialSelection = true;
            } else if (filter instanceof AccelerateFilterItem) {
                selectAccelerateByValue(filter.getLeagueId());
                hasInitialSelection = true;
            } else if (filter instanceof RppFilterItem) {
				RppFilterItem rppFilterItem = (RppFilterItem) filter;
				// Position name and range string come straight from the RppFilterItem;
				// selectPositionAndRpp matches them against string resources.
				selectPositionAndRpp(rppFilterItem.getPosition(), rppFilterItem.getRange());
				hasInitialSelection = true;
			} else if (filter instanceof BodyTypeFilter) {
                // Needs bodyTypeAdapter, which exists only when the filter type supports the body
                // type section.
                selectBodyTypeByName(((BodyTypeFilter) filter).getBodyTypeId());
                hasInitialSelection = true;
            }
        }
        updateButtonsVisibility();
    }

	/**
	 * Inverse of getAccelerateValue. A c_ prefixed value selects the chip and checks the switch,
	 * while the plain form only selects the chip; e.g. "c_lengthy" selects text_accelerate_lengthy
	 * and turns the switch on. Comparisons are case-sensitive against lowercased literals, so the
	 * value must already be lowercase. Other chips are not cleared, and a null or unmatched value
	 * changes nothing.
	 */
	private void selectAccelerateByValue(String value) {
		if (value != null) {
			if (value.equals("c_explosive".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_explosive).setSelected(true);
				switchAccelerateIcs.setChecked(true);
			} else if (value.equals("Explosive".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_explosive).setSelected(true);
			} else if (value.equals("c_lengthy".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_lengthy).setSelected(true);
				switchAccelerateIcs.setChecked(true);
			} else if (value.equals("Lengthy".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_lengthy).setSelected(true);
			} else if (value.equals("c_controlled".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_controlled).setSelected(true);
				switchAccelerateIcs.setChecked(true);
			} else if (value.equals("Controlled".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_controlled).setSelected(true);
			} else if (value.equals("c_mostly_explosive".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_mostly_explosive).setSelected(true);
				switchAccelerateIcs.setChecked(true);
			} else if (value.equals("Mostly_Explosive".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_mostly_explosive).setSelected(true);
			} else if (value.equals("c_mostly_lengthy".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_mostly_lengthy).setSelected(true);
				switchAccelerateIcs.setChecked(true);
			} else if (value.equals("Mostly_Lengthy".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_mostly_lengthy).setSelected(true);
			} else if (value.equals("c_controlled_explosive".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_controlled_explosive).setSelected(true);
				switchAccelerateIcs.setChecked(true);
			} else if (value.equals("Controlled_Explosive".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_controlled_explosive).setSelected(true);
			} else if (value.equals("c_controlled_lengthy".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_controlled_lengthy).setSelected(true);
				switchAccelerateIcs.setChecked(true);
			} else if (value.equals("Controlled_Lengthy".toLowerCase())) {
				layoutMain.findViewById(R.id.text_accelerate_controlled_lengthy).setSelected(true);
			}
		}
	}

	/**
	 * Matches the argument against each body type's id, selects only the first match and stops; a
	 * value with no matching id selects nothing.
	 */
	private void selectBodyTypeByName(String name) {
        for (int i = 0; i < bodyTypeAdapter.getItemCount(); i++) {
            if (bodyTypeAdapter.getItem(i) instanceof BodyTypeFilterItem && ((BodyTypeFilterItem) bodyTypeAdapter.getItem(i)).getBodyType().getId().equals(name)) {
                ((BodyTypeFilterItem) bodyTypeAdapter.getItem(i)).setSelected(true);
                return;
            }
        }
	}

	/**
	 * Selects the position chip whose string resource equals pos and the preset chip whose range
	 * matches min. It writes min into the editor whether or not a preset matched. The final
	 * visibility update keeps the editor only if a position chip was found; otherwise it empties
	 * the editor again.
	 */
	private void selectPositionAndRpp(String pos, String min) {
		int idPos = getPositionIdForName(pos);
		if (idPos != -1) {
			layoutMain.findViewById(idPos).setSelected(true);
		}

		int idMin = getRppMinIdForValue(min);
		if (idMin != -1) {
			layoutMain.findViewById(idMin).setSelected(true);
		}
		editRppMin.setText(min);
		updateRppMinVisibility();
	}

    /**
     * Wraps each BodyType as an unselected BodyTypeFilterItem in the same order; an empty input
     * gives an empty list.
     */
    private List<Countable> toBodyTypeItems(List<BodyType> bodyTypes) {
        List<Countable> items = new ArrayList<>();
        for (BodyType bt : bodyTypes) {
            items.add(new BodyTypeFilterItem(bt, false));
        }
        return items;
    }

	/**
	 * Every filter is inserted at index 0, so the list ends up in reverse order of these checks.
	 * With men, real face yes and reputation 2 selected, the result is [IntlReputationFilter(2),
	 * FilterRealFaceEvent("1"), FilterGenderSelectedEvent("men")]. With nothing selected, as after
	 * a reset, an empty list is delivered. hideLoading runs whether or not a listener is set.
	 */
	@OnClick(R.id.text_apply)
	void onApply() {
		if (applyListener != null) {
			ArrayList<FilterParam> filtersApplied = new ArrayList<FilterParam>();
			if (textGenderAll.isSelected()) {
				filtersApplied.add(0, new FilterGenderSelectedEvent("all"));
			} else if (textGenderMen.isSelected()) {
				filtersApplied.add(0, new FilterGenderSelectedEvent("men"));
			} else if (textGenderWomen.isSelected()) {
				filtersApplied.add(0, new FilterGenderSelectedEvent("women"));
			}

			if (textRealFaceYes.isSelected()) {
				filtersApplied.add(0, new FilterRealFaceEvent("1"));
			} else if (textRealFaceNo.isSelected()) {
				filtersApplied.add(0, new FilterRealFaceEvent("0"));
			}

			if (hasReputationSelected()) {
				filtersApplied.add(0, new IntlReputationFilter(getSelectedReputation()));
			}

            if (hasAccelerateSelected()) {
                // One filter per selected chip: clicks leave at most one selected, but restored
                // initial filters can leave several.
                for (int id : accelerateIds) {
                    if (layoutMain.findViewById(id).isSelected()) {
                        String accelerate = getAccelerateValue(id, switchAccelerateIcs.isChecked());
                        filtersApplied.add(0, new AccelerateFilterItem(accelerate));
                    }
                }
            }

			if (hasRppMinSelected()) {
				// The position is the string resource of the first selected position chip, and the
				// minimum is the raw editor text, whether preset or typed.
				filtersApplied.add(0, new RppFilterItem(getSelectedPositionName(), editRppMin.getText().toString()));
			}

            if (hasBodyTypeSelected()) {
                BodyType bodyType = getSelectedBodyType();
                if (bodyType != null) {
                    // Id, name and label are passed separately, and buildBodyTypeList gives name
                    // and label the same value.
                    filtersApplied.add(0, new BodyTypeFilter(bodyType.getId(), bodyType.getName(), bodyType.getLabel()));
                }
            }

			applyListener.apply(filtersApplied);
		}
		hideLoading();
	}

	/**
	 * Returns the lowercased value for a chip, using the c_ form when isIcs is set; e.g.
	 * text_accelerate_mostly_lengthy gives "c_mostly_lengthy" with the switch on and
	 * "mostly_lengthy" with it off. An id outside accelerateIds gives null.
	 */
	private String getAccelerateValue(int id, boolean isIcs) {
		switch (id) {
			case R.id.text_accelerate_explosive:
				return isIcs ? "c_explosive".toLowerCase() : "Explosive".toLowerCase();
			case R.id.text_accelerate_lengthy:
				return isIcs ? "c_lengthy".toLowerCase() : "Lengthy".toLowerCase();
			case R.id.text_accelerate_controlled:
				return isIcs ? "c_controlled".toLowerCase() : "Controlled".toLowerCase();
			case R.id.text_accelerate_mostly_explosive:
				return isIcs ? "c_mostly_explosive".toLowerCase() : "Mostly_Explosive".toLowerCase();
			case R.id.text_accelerate_mostly_lengthy:
				return isIcs ? "c_mostly_lengthy".toLowerCase() : "Mostly_Lengthy".toLowerCase();
			case R.id.text_accelerate_controlled_explosive:
				return isIcs ? "c_controlled_explosive".toLowerCase() : "Controlled_Explosive".toLowerCase();
			case R.id.text_accelerate_controlled_lengthy:
				return isIcs ? "c_controlled_lengthy".toLowerCase() : "Controlled_Lengthy".toLowerCase();
		}
		return null;
	}

    /**
     * Hides the whole section when accelerate is unsupported. Otherwise it hides only the grid
     * when supportsAccelerate24 is false. With hideAccelerateSwitch it also hides the switch and
     * its title and gives the divider an 8dp margin, converted to pixels.
     */
    private void setupAccelerate() {
        if (!ViewUtils3.supportsAccelerate(filterType)) {
            layoutAccelerate.setVisibility(View.GONE);
        } else {
            if (!ViewUtils3.supportsAccelerate24(filterType)) {
                gridAccelerate24.setVisibility(View.GONE);
            }
            if (hideAccelerateSwitch) {
                textAccelerateSwitchTitle.setVisibility(View.GONE);
                switchAccelerateIcs.setVisibility(View.GONE);
                ViewUtils3.setMargins(dividerAccelerate, null, ViewUtils3.dpToPx(8.0F), null, null);
            }
        }
    }



    /**
     * Uses the same supportsAccelerate check as setupAccelerate, so body types appear exactly when
     * the accelerate section does. The listener enforces single selection: on each click it
     * deselects every other selected item and refreshes only those rows. Items are laid out three
     * per row.
     */
    private void setupBodyTypes() {
        if (!ViewUtils3.supportsAccelerate(filterType)) {
            layoutBodyTypes.setVisibility(View.GONE);
        } else {
            bodyTypeAdapter = new ItemListAdapter(new FilterMiscSelectionListener(new BodyTypeClickListener() {
                @Override
                public void onBodyTypeSelected(BodyTypeFilter bodyType, int position) {
                    for (int i = 0; i < bodyTypeAdapter.getItemCount(); i++) {
                        if (bodyTypeAdapter.getItem(i) instanceof BodyTypeFilterItem) {
                            if (i != position && ((BodyTypeFilterItem) bodyTypeAdapter.getItem(i)).isSelected()) {
                                ((BodyTypeFilterItem) bodyTypeAdapter.getItem(i)).setSelected(false);
                                bodyTypeAdapter.notifyItemChanged(i);
                            }
                            // Runs once per body type item, so any click on the list clears a
                            // pending reset.
                            resetPending = false;
                        }
                    }
                    updateButtonsVisibility();
                }
            }));
            recyclerBodyTypes.setAdapter(bodyTypeAdapter);
            recyclerBodyTypes.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 3));
            bodyTypeAdapter.setItems(toBodyTypeItems(buildBodyTypeList()));
        }
    }

    /**
     * Asks the data controller for a name for each fixed id and keeps only the ids that have one,
     * so the list can be shorter than the id array; the name serves as both name and label.
     */
    private ArrayList<BodyType> buildBodyTypeList() {
        ArrayList<BodyType> result = new ArrayList<>();
        String[] ids = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14",
                "15", "16", "19", "20", "21", "23", "24", "25"};
        for (String id : ids) {
            String name = FbApplication.getDataController().getBodyTypeName(id);
            if (name != null) {
                result.add(new BodyType(id, name, name));
            }
        }
        return result;
    }

	/**
	 * Returns the text written into editRppMin for a preset chip, or null for any other id.
	 */
	private String getRppMinValue(int id) {
		switch (id) {
			case R.id.text_rpp_min_50:
				return "50";
			case R.id.text_rpp_min_60:
				return "60";
			case R.id.text_rpp_min_70:
				return "70";
			case R.id.text_rpp_min_80:
				return "80";
			case R.id.text_rpp_min_90:
				return "90";
		}
		return null;
	}

    /**
     * Returns the body type of the first selected item, or null when none is selected.
     */
    private BodyType getSelectedBodyType() {
        for (int i = 0; i < bodyTypeAdapter.getItemCount(); i++) {
            if (bodyTypeAdapter.getItem(i) instanceof BodyTypeFilterItem) {
                if (((BodyTypeFilterItem) bodyTypeAdapter.getItem(i)).isSelected()) {
                    return ((BodyTypeFilterItem) bodyTypeAdapter.getItem(i)).getBodyType();
                }
            }
        }
        return null;
    }

	/**
	 * Finds the first selected position chip in positionIds order and returns its _nt string
	 * resource, the same strings getPositionIdForName matches when restoring; returns null when no
	 * position is selected.
	 */
	private String getSelectedPositionName() {
		int selectedId = -1;
		for (int id : positionIds) {
			View view = layoutMain.findViewById(id);
			if (view != null && view.isSelected()) {
				selectedId = id;
				break;
            }
        }
		if (selectedId == -1) {
			return null;
		}
		switch (selectedId) {
            case R.id.text_position_gk:
                return FbApplication.getDataController().getString(R.string.position_GK_nt);
			case R.id.text_position_lwb:
				return FbApplication.getDataController().getString(R.string.position_LWB_nt);
			case R.id.text_position_lb:
				return FbApplication.getDataController().getString(R.string.position_LB_nt);
			case R.id.text_position_cb:
				return FbApplication.getDataController().getString(R.string.position_CB_nt);
			case R.id.text_position_rb:
				return FbApplication.getDataController().getString(R.string.position_RB_nt);
			case R.id.text_position_rwb:
				return FbApplication.getDataController().getString(R.string.position_RWB_nt);
			case R.id.text_position_cam:
				return FbApplication.getDataController().getString(R.string.position_CAM_nt);
			case R.id.text_position_cm:
				return FbApplication.getDataController().getString(R.string.position_CM_nt);
			case R.id.text_position_cdm:
				return FbApplication.getDataController().getString(R.string.position_CDM_nt);
			case R.id.text_position_rm:
				return FbApplication.getDataController().getString(R.string.position_RM_nt);
			case R.id.text_position_lm:
				return FbApplication.getDataController().getString(R.string.position_LM_nt);
			case R.id.text_position_st:
				return FbApplication.getDataController().getString(R.string.position_ST_nt);
			case R.id.text_position_cf:
				return FbApplication.getDataController().getString(R.string.position_CF_nt);
			case R.id.text_position_rw:
				return FbApplication.getDataController().getString(R.string.position_RW_nt);
			case R.id.text_position_lw:
				return FbApplication.getDataController().getString(R.string.position_LW_nt);
		}
		return null;
	}

	/**
	 * Returns the 1-based index of the first selected reputation chip, e.g. layout_reputation_4
	 * gives 4, or 0 when none is; onApply calls it only after hasReputationSelected.
	 */
	private int getSelectedReputation() {
		for (int i = 0; i < reputationIds.length; i++) {
			if (layoutMain.findViewById(reputationIds[i]).isSelected()) {
				return i + 1;
			}
		}
		return 0;
	}

	/**
	 * Compares value with each rpp_range string resource after stripping its "+" characters, and
	 * returns the matching preset chip id. It returns -1 for null or for any value matching no
	 * range, such as an arbitrary typed number.
	 */
	private int getRppMinIdForValue(String value) {
		if (value == null) {
			return -1;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.rpp_range_1).replace("+", ""))) {
			return R.id.text_rpp_min_50;
		}

		if (value.equals(FbApplication.getDataController().getString(R.string.rpp_range_2).replace("+", ""))) {
			return R.id.text_rpp_min_60;
		}

		if (value.equals(FbApplication.getDataController().getString(R.string.rpp_range_3).replace("+", ""))) {
			return R.id.text_rpp_min_70;
		}

		if (value.equals(FbApplication.getDataController().getString(R.string.rpp_range_4).replace("+", ""))) {
			return R.id.text_rpp_min_80;
		}

		if (value.equals(FbApplication.getDataController().getString(R.string.rpp_range_5).replace("+", ""))) {
			return R.id.text_rpp_min_90;
		}

		return -1;
	}

	/**
	 * Inverse of getSelectedPositionName: returns the chip id whose _nt string equals value, or -1
	 * for null or an unknown name.
	 */
	private int getPositionIdForName(String value) {
		if (value == null) {
			return -1;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_GK_nt))) {
			return R.id.text_position_gk;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_LWB_nt))) {
			return R.id.text_position_lwb;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_LB_nt))) {
			return R.id.text_position_lb;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_CB_nt))) {
			return R.id.text_position_cb;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_RB_nt))) {
			return R.id.text_position_rb;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_RWB_nt))) {
			return R.id.text_position_rwb;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_CAM_nt))) {
			return R.id.text_position_cam;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_CM_nt))) {
			return R.id.text_position_cm;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_CDM_nt))) {
			return R.id.text_position_cdm;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_RM_nt))) {
			return R.id.text_position_rm;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_LM_nt))) {
			return R.id.text_position_lm;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_ST_nt))) {
			return R.id.text_position_st;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_CF_nt))) {
			return R.id.text_position_cf;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_RW_nt))) {
			return R.id.text_position_rw;
		}
		if (value.equals(FbApplication.getDataController().getString(R.string.position_LW_nt))) {
			return R.id.text_position_lw;
		}
		return -1;
	}

	/**
	 * Each lambda captures its own loop id, so one handler per group serves every chip. Every
	 * group except positions assumes its views exist in the inflated layout.
	 */
	private void bindClickListeners() {
		for (int id : genderIds) {
			layoutMain.findViewById(id).setOnClickListener(view -> onGenderClicked(id, view));
		}
		for (int id : realFaceIds) {
			layoutMain.findViewById(id).setOnClickListener(view -> onRealFaceClicked(id, view));
		}
		for (int id : reputationIds) {
			layoutMain.findViewById(id).setOnClickListener(view -> onReputationClicked(id, view));
		}
		for (int id : accelerateIds) {
			layoutMain.findViewById(id).setOnClickListener(view -> onAccelerateClicked(id, view));
		}
		for (int id : positionIds) {
			View positionView = layoutMain.findViewById(id);
			if (positionView != null) {
				positionView.setOnClickListener(view -> onPositionClicked(id, view));
			}
		}
		for (int id : rppMinIds) {
			layoutMain.findViewById(id).setOnClickListener(view -> onRppMinClicked(id, view));
		}
	}

	/**
	 * When the user confirms typed text with the Done action, the preset chips are cleared so the
	 * typed value stands alone. Returning false leaves the action unconsumed, so the default Done
	 * handling still runs.
	 */
	private void setupRppMinEditor() {
		editRppMin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
				if (id == EditorInfo.IME_ACTION_DONE) {
					clearRppMinSelection();
					updateButtonsVisibility();
				}
				return false;
			}
		});
	}

    private boolean hasAccelerateSelected() {
        for (int id : accelerateIds) {
            if (layoutMain.findViewById(id).isSelected()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasPositionSelected() {
        for (int id : positionIds) {
            View view = layoutMain.findViewById(id);
            if (view != null && view.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasReputationSelected() {
		for (int id : reputationIds) {
			if (layoutMain.findViewById(id).isSelected()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Feeds updateButtonsVisibility; a position counts only together with RPP text, through
	 * hasRppMinSelected.
	 */
	private boolean hasAnyFilterSelected() {
		return textGenderAll.isSelected() || textGenderMen.isSelected() || textGenderWomen.isSelected() || textRealFaceYes.isSelected() || textRealFaceNo.isSelected()
				|| hasReputationSelected() || hasAccelerateSelected() || hasRppMinSelected() || hasBodyTypeSelected();
	}

    /**
     * Checks support first because the adapter is null when the body type section was never set
     * up.
     */
    private boolean hasBodyTypeSelected() {
        if (!ViewUtils3.supportsAccelerate(filterType)) {
            return false;
        }
        for (int i = 0; i < bodyTypeAdapter.getItemCount(); i++) {
            if (bodyTypeAdapter.getItem(i) instanceof BodyTypeFilterItem) {
                if (((BodyTypeFilterItem) bodyTypeAdapter.getItem(i)).isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A position alone is not a filter, and the editor must also hold text; e.g. CB with "70"
     * counts, but CB with an empty editor does not.
     */
    private boolean hasRppMinSelected() {
		return hasPositionSelected() && editRppMin.getText().toString().length() > 0;
	}

	/**
	 * Radio-style: the clicked chip is always selected and never toggled off, and resetPending is
	 * left unchanged.
	 */
	private void onGenderClicked(int id, View view) {
		for (int genderId : genderIds) {
			if (genderId == id) {
				layoutMain.findViewById(id).setSelected(true);
				updateButtonsVisibility();
			} else {
				layoutMain.findViewById(genderId).setSelected(false);
			}
		}
	}

	private void onRealFaceClicked(int id, View view) {
		for (int realFaceId : realFaceIds) {
			if (realFaceId == id) {
				layoutMain.findViewById(id).setSelected(true);
				updateButtonsVisibility();
			} else {
				layoutMain.findViewById(realFaceId).setSelected(false);
			}
		}
	}

    /**
     * Clears a pending reset before changing the selection, so button visibility then depends on
     * what is actually selected.
     */
    private void onReputationClicked(int id, View view) {
        resetPending = false;
        selectReputation(id);
    }

    private void onAccelerateClicked(int id, View view) {
        resetPending = false;
        selectAccelerate(id);
    }

	/**
	 * Visibility is updated after the toggle, so deselecting the only selected position hides and
	 * empties the RPP editor.
	 */
	private void onPositionClicked(int id, View view) {
		resetPending = false;
		selectPosition(id);
		updateRppMinVisibility();
	}

	private void onRppMinClicked(int id, View view) {
		resetPending = false;
		selectRppMin(id);
	}

	/**
	 * Only deselects chips; the switch state is untouched.
	 */
	private void clearAccelerateSelection() {
		for (int id : accelerateIds) {
			layoutMain.findViewById(id).setSelected(false);
		}
	}

	private void clearBodyTypeSelection() {
        // the adapter only exists when body types are shown
        if (bodyTypeAdapter == null) {
            return;
        }
        for (int i = 0; i < bodyTypeAdapter.getItemCount(); i++) {
            if (bodyTypeAdapter.getItem(i) instanceof BodyTypeFilterItem) {
                ((BodyTypeFilterItem) bodyTypeAdapter.getItem(i)).setSelected(false);
            }
        }
        bodyTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Deselects the presets but keeps the editor text while a position is still selected.
     */
    private void clearRppMinSelection() {
		for (int id : rppMinIds) {
			layoutMain.findViewById(id).setSelected(false);
		}
		updateRppMinVisibility();
	}

	/**
	 * The visibility update afterwards hides the RPP editor and empties it, since no position
	 * remains.
	 */
	private void clearPositionSelection() {
		for (int id : positionIds) {
			View view = layoutMain.findViewById(id);
			if (view != null) {
				view.setSelected(false);
            }
        }
		updateRppMinVisibility();
	}

    private void clearReputationSelection() {
        for (int id : reputationIds) {
            layoutMain.findViewById(id).setSelected(false);
        }
    }

    /**
     * Receives the list built by onApply, which can be empty.
     */
    public interface ApplyListener {
        void apply(List<FilterParam> event);
    }

    /**
     * Called with the clicked item's adapter position; the dialog's implementation uses it to skip
     * that item while deselecting the others.
     */
    public interface BodyTypeClickListener {
        void onBodyTypeSelected(BodyTypeFilter bodyTypeFilterItem, int position);
    }
}
