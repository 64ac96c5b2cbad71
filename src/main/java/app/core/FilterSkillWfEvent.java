package app.core;

import com.renvevan.common.filter_drawers.skill_wf.FilterSkillWfDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the skill moves and weak foot filter dialog with the current filters.
 */
@Getter
@AllArgsConstructor
public class FilterSkillWfEvent {
    private List<FilterParam> selected;
    private FilterSkillWfDialog.SkillFilterListener listener;
}
