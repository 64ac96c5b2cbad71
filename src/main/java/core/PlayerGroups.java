package core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.not_obfuscated.SearchPlayer;

@Getter
@Setter
public class PlayerGroups {

    private List<SearchPlayer> attack;
    private List<SearchPlayer> middle;
    private List<SearchPlayer> defence;
}
