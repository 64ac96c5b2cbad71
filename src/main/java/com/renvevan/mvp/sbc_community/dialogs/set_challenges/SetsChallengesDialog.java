/*
 * Shows a popup list of either challenges or sets for one set id and reports the row the user
 * picks. onCreate binds views, registers the dialog as the presenter's item callback, builds the
 * list, then posts the popup's in-animation. When that animation ends, DismissCallback starts the
 * load, and the rows come back through setItems. A tap highlights the row, and 200 ms later the
 * listener gets a FilterParam and the popup animates out. Back, a tap on the main layout or a
 * collapsing bottom sheet also close it, and any dismissal unregisters the presenter.
 */
package com.renvevan.mvp.sbc_community.dialogs.set_challenges;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import app.core.BaseDialog;
import app.core.ChallengeFilterItem;
import app.core.ChallengeParam;
import app.core.Countable;
import app.core.DialogContext;
import app.core.FilterParam;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import core.ItemsCallback;
import app.core.SetsChallengesPresenter;
import app.core.SetChallengeItem;
import app.core.SetIdFilterItem;
import app.core.SetItem;
import app.core.ViewUtils3;

public class SetsChallengesDialog extends BaseDialog implements ItemsCallback {

	@Bind(R.id.recycler)
	RecyclerView recyclerView;
	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.layout_popup)
	ViewGroup layoutPopup;
	@Bind(R.id.layout_main)
	ViewGroup layoutMain;
	@Bind(R.id.layout_bottom_filters)
	FrameLayout frameLayout;
	/**
	 * Created in setupRecycler during onCreate. setItems needs it, so loading must not start
	 * before that.
	 */
	private ItemListAdapter adapter;
	private SelectionListener selectionListener;
	private SetsChallengesPresenter presenter = new SetsChallengesPresenter();
	/**
	 * Set by closeWithAnimation and cleared by DismissCallback when the in-animation finishes.
	 */
	private boolean animating = false;
	private String setId;
	// 635 lists challenges, 171 lists sets
	private int type;
	
	public SetsChallengesDialog(@NonNull DialogContext context, int type, String setId, SelectionListener selectionListener) {
		super(context, R.style.CommonPopupDialog);
		this.type = type;
		this.setId = setId;
		this.selectionListener = selectionListener;
	}

	void setAnimating(boolean animating) {
		this.animating = animating;
	}

	int getType() {
		return type;
	}

	SetsChallengesPresenter getPresenter() {
		return presenter;
	}

	String getSetId() {
		return setId;
	}

	@Override
	public void setItems(List<Countable> items) {
		adapter.setItems(items);
	}

	public void closeDialog() {
		animateDismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.dialog_set_challenges);
		ButterKnife.bind(this, this);

		if (type == 635) {
			textTitle.setText(FbApplication.getDataController().getString(R.string.sbc_community_solutions_challenges));
		} else if (type == 171) {
			textTitle.setText(FbApplication.getDataController().getString(R.string.sbc_community_solutions_sets));
		}
		
		presenter.setCallback(this);
		// Every path that ends in dismiss, including animateDismiss and a collapsed bottom sheet,
		// releases the presenter here.
		setOnDismissListener(this::onDismissed);

		setupRecycler();
		setOnKeyListener(keyListener);
		// Posting waits until layoutPopup is attached and laid out before animating it. The data
		// load begins only once that animation completes.
		layoutPopup.post(this::closeWithAnimation);
		setupBottomSheet();
	}

	private void onDismissed(DialogInterface dialog) {
		releasePresenter();
	}

	private void closeWithAnimation() {
		// Drops a second call while an animation is still running.
		if (animating) {
			return;
		}
		animating = true;
		ViewUtils3.animateIn(layoutPopup, new DismissCallback(this));
	}

	private void releasePresenter() {
		// Detaching the key listener keeps back presses from acting on a dialog that is already
		// dismissed.
		setOnKeyListener(null);
		if (presenter != null) {
			presenter.unregisterScreen();
		}
	}

	private void animateDismiss() {
		// The dialog is dismissed only after the out-animation has finished, so the animation
		// plays fully first.
		ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
			@Override
			public void onClosed() {
				dismiss();
			}
		});
	}

	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Only the release of the back key closes the dialog. Every other event, including the
			// back press-down, returns false and keeps its default handling. Returning true
			// consumes the release.
			if (keyCode != android.view.KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
				return false;
			}
			animateDismiss();
			return true;
		}
	};

	private void setupRecycler() {
		adapter = new ItemListAdapter(new ItemClickListener() {

			@Override
			public void onItemClick(Object tag) {
				// For example, with type 635 a SetChallengeItem tag becomes a ChallengeFilterItem.
				// The id it returns from getLeagueId picks the row to highlight.
				FilterParam filterParam = toItemModel(tag);
				if (filterParam != null) {
					selectMatching(filterParam.getLeagueId());
				}
				// The 200 ms delay lets the new highlight be drawn before the dialog closes. A
				// null filterParam is still passed to the listener.
				recyclerView.postDelayed(() -> {
					notifySelected(filterParam);
				}, 200);
			}

			private void notifySelected(FilterParam filterParam) {
				if (selectionListener != null) {
					selectionListener.onSelected(filterParam);
				}
				closeDialog();
			}
		});
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
	}

	private FilterParam toItemModel(Object tag) {
		// Copies id, image url and name into the model that fits the dialog type. It returns null
		// for tags that are not SetChallengeItem, or for any type other than 635 and 171.
		if (tag instanceof SetChallengeItem) {
			if(type == 635) {
				ChallengeParam item = new ChallengeParam();
				item.setId(((SetChallengeItem) tag).getId());
				item.setImageUrl(((SetChallengeItem) tag).getImageUrl());
				item.setName(((SetChallengeItem) tag).getName());

				return new ChallengeFilterItem(item);
			}
			else if(type == 171) {
				SetItem item = new SetItem();
				item.setId(((SetChallengeItem) tag).getId());
				item.setImageUrl(((SetChallengeItem) tag).getImageUrl());
				item.setName(((SetChallengeItem) tag).getName());

				return new SetIdFilterItem(item);
			}
		}
		return null;
	}

	@OnClick(R.id.layout_main) 
	void onMain() {
		closeDialog();
	}

	@OnClick(R.id.layout_title)
	public void onLayoutTitle() {
		toggleBottomSheet();
	}

	private void setupBottomSheet() {
		// The callback is added before the first toggle, so any later collapse, by toggle or drag,
		// dismisses the dialog.
		BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
		behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {
				// no-op
			}

			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {
				if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
					dismiss();
				}
			}
		});
		toggleBottomSheet();
	}

	private void toggleBottomSheet() {
		BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
		// A two-way switch. Collapsed goes to expanded, and any other state goes to collapsed,
		// which the callback set in setupBottomSheet turns into a dismiss.
		if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		} else {
			behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}

	private void selectMatching(String id) {
		// Scans every row and notifies only rows whose selection changes. Example: rows A
		// (selected) and B, with id matching B, deselect A at position 0 and select B at position
		// 1. Rows that are not SetChallengeItem are left as they are.
		for (int i = 0; i < adapter.getItemCount(); i++) {
			Countable countable = adapter.getItem(i);
			if (countable instanceof SetChallengeItem) {
				SetChallengeItem item = (SetChallengeItem) countable;
				if (ViewUtils3.isMatching(item.getId(), id)) {
					if (!item.isSelected()) {
						item.setSelected(true);
						adapter.notifyItemChanged(i);
					}
				} else {
					if (item.isSelected()) {
						item.setSelected(false);
						adapter.notifyItemChanged(i);
					}
				}
			}
		}
	}
	
	/**
	 * Receives the chosen row as a FilterParam, which can be null when the tap could not be
	 * mapped.
	 */
	public interface SelectionListener {
		void onSelected(FilterParam item);
	}
}
