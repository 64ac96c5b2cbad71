package app.core;

import com.renvevan.mvp.sbc_best_value.dialogs.categories.SbcBestValuesCategoriesDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler for the SBC categories dialog, with the category picked so far.
 */
@Getter
@AllArgsConstructor
public class SbcBestValuesCategoriesEvent {
    private String selectedId;
    private SbcBestValuesCategoriesDialog.CategorySelectionListener listener;
}
