/*
 * Draws one row of the stats filter list. Title rows only show or hide their divider, while stat
 * rows show the stat name and its min and max in two edit fields. Typing writes straight into the
 * bound FilterStatModel, and pressing Done reports the row's range to the StatsFilterRelay. A
 * field stays empty when its value is the default: 1 for min, 99 for max.
 */
package com.renvevan.common.filter_drawers.stats;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.EditTextWithBackListener;

import app.core.BaseViewHolder;
import app.core.FilterStatModel;
import app.core.ItemClickListener;
import app.core.PlayerStatFilterItem;

public class PlayerListFilterStatItemViewHolder extends BaseViewHolder<PlayerStatFilterItem> {

    @Nullable
    @Bind(R.id.item_filter_card_version_layout)
    ViewGroup layoutMain;
    @Nullable
    @Bind(R.id.divider)
    View divider;
    @Nullable
    @Bind(R.id.text_title)
    TextView textTitle;
    @Nullable
    @Bind(R.id.text_name)
    TextView textName;
    @Nullable
    @Bind(R.id.edit_min)
    EditTextWithBackListener editMin;
    @Nullable
    @Bind(R.id.edit_max)
    EditTextWithBackListener editMax;

    /**
     * Model of the current bind. The text watchers read this field, so rebinding points them at
     * the new model.
     */
    private FilterStatModel item;
    private StatsFilterRelay listener;
    /**
     * Stops a second pair of watchers from being added when the holder is rebound.
     */
    private boolean watchersAdded;

    public PlayerListFilterStatItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void attachEditListeners(int position) {
        // Text watchers read the bound item, so one pair per holder serves every bind.
        if (!watchersAdded) {
            watchersAdded = true;
            editMin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (item == null) {
                        return;
                    }
                    // Empty text ends at min 1 because the parse below fails and its handler sets
                    // 1. Text such as 12 gives 12, and text that does not parse gives 1.
                    if (s.length() == 0) {
                        item.setMin(1);
                    }
                    try {
                        item.setMin(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        item.setMin(1);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            editMax.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (item == null) {
                        return;
                    }
                    // Empty text first sets max to 1, but parsing the empty string then fails, so
                    // max ends at 99.
                    if (s.length() == 0) {
                        item.setMax(1);
                    }
                    try {
                        item.setMax(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        item.setMax(99);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        EditTextWithBackListener[] allEdits = new EditTextWithBackListener[]{editMin, editMax};
        for (EditTextWithBackListener edit : allEdits) {
            // position is the value captured at this bind. Done clears focus and reports the bound
            // model's current min and max; returning false leaves the action to default handling.
            FbApplication.getInstance().getKeyboardScrollHelper().attach(edit, new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        v.clearFocus();
                        if (v.getText().length() == 0) {
                            v.setText(null);
                        }
                        if (item != null && listener != null) {
                            listener.notifyRangeChanged(position, item.getName(), item.getGetter(), item.getMin(), item.getMax());
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void bind(PlayerStatFilterItem pair, int position, ItemClickListener listener) {
        item = pair.getModel();
        // Title rows and rows without a model return early without touching the edit fields. The
        // divider is hidden only for the first row.
        if (item == null || (item.getIsTitle() != null && item.getIsTitle())) {
            if (position == 0 && divider != null) {
                divider.setVisibility(View.GONE);
            } else if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Any other listener type leaves the relay from an earlier bind in place.
        if (listener instanceof StatsFilterRelay) {
            this.listener = (StatsFilterRelay) listener;
        }
        textName.setText(item.getName());
        // item is assigned before these setText calls, so once watchers exist each text change
        // writes the same value back into this row's model. setText(null) reads as empty text and
        // yields the defaults 1 and 99.
        if (item.getMin() != 1) {
            editMin.setText(String.valueOf(item.getMin()));
        } else {
            editMin.setText(null);
        }
        if (item.getMax() != 99) {
            editMax.setText(String.valueOf(item.getMax()));
        } else {
            editMax.setText(null);
        }
        attachEditListeners(position);
    }
}
