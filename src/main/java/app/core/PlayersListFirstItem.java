package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.not_obfuscated.SearchPlayer;

@Getter
@Setter
public class PlayersListFirstItem {

    private SearchPlayer player;
    private String searchText;
}
