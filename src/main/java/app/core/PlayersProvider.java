package app.core;

import java.util.Map;
import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.not_obfuscated.SearchPlayer;

@Getter
@Setter
public class PlayersProvider {

    private Map<String, SearchPlayer> players;
    private boolean cardsEnabled;
    private boolean cardsToggled;

    public void clear() {
    }
}
