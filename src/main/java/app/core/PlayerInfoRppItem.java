package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerInfoRppItem {

    private String player;
}
