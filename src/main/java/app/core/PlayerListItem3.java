package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.not_obfuscated.SearchPlayer;

@Getter
@Setter
public class PlayerListItem3 {

    private SearchPlayer player;
    private int upgradeCount;
    private int totalCount;
    private String position;
    private String source;
}
