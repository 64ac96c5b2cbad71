package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerListItem6 {

    private String repeatInfo;
    private String hasPathways;
    private int player;
}
