package app.core;

import com.renvevan.R;

import java.util.List;

import core.Reward;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One reward option of a Division Rivals rank: its rewards; last marks the final option of the
 * list, which is drawn without a divider.
 */
@Getter
@Setter
@NoArgsConstructor
public class RivalOption implements Countable {

    private boolean last;
    private List<Reward> rewards;

    public RivalOption(List<Reward> rewards, boolean last) {
        this.rewards = rewards;
        this.last = last;
    }

    @Override
    public int getCount() {
        return R.layout.item_division_rank_option;
    }
}
