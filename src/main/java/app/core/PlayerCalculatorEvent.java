package app.core;

import com.renvevan.mvp.player.calculator.PlayerCalculatorDialog;
import java.util.List;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class PlayerCalculatorEvent {

    private final List<String> prices;

    public PlayerCalculatorEvent(List<String> prices) {
        this.prices = prices;
    }

    public List<String> getPlayer() {
        return prices;
    }
}
