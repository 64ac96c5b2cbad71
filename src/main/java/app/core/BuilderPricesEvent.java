package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the prices of the squad's players.
 */
@Getter
@AllArgsConstructor
public class BuilderPricesEvent {
    private List<SearchPlayer> squad;
}
