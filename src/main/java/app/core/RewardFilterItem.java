package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RewardFilterItem {

    private boolean last;
    private String title;

    public RewardFilterItem(String title) {
        this.title = title;
    }
}
