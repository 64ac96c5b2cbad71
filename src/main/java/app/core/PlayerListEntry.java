package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.not_obfuscated.SearchPlayer;

@Getter
@Setter
public class PlayerListEntry {

    private SearchPlayer player;
    private boolean deletable;
    private boolean highlighted;
}
