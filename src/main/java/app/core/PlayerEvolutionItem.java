package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerEvolutionItem {

    private Object value0;
    private PlayerInformationData value1;
    private PlayerActionListener listener;

    private String player;
    private String upgradeStats;
    private boolean last;
    private String source;
    private boolean priceEnabled;

    public PlayerEvolutionItem(Object value0, PlayerInformationData value1, boolean last, PlayerActionListener listener) {
        this.value0 = value0;
        this.value1 = value1;
        this.last = last;
        this.listener = listener;
    }

    public PlayerEvolutionItem(Object value0, PlayerInformationData value1, boolean last, boolean priceEnabled, PlayerActionListener listener) {
        this.value0 = value0;
        this.value1 = value1;
        this.last = last;
        this.priceEnabled = priceEnabled;
        this.listener = listener;
    }

    public PlayerEvolutionItem(PlayerInformationData value0, PlayerInformationData value1, boolean last, PlayerActionListener listener) {
        this.value0 = value0;
        this.value1 = value1;
        this.last = last;
        this.listener = listener;
    }

    public PlayerEvolutionItem(PlayerInformationData value0, PlayerInformationData value1, boolean last, boolean priceEnabled, PlayerActionListener listener) {
        this.value0 = value0;
        this.value1 = value1;
        this.last = last;
        this.priceEnabled = priceEnabled;
        this.listener = listener;
    }
}
