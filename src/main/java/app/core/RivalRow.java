package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RivalRow {

    private int value1;

    private PlayerInformationData player;
    private String id;

    public RivalRow(PlayerInformationData player, int value1) {
        this.player = player;
        this.value1 = value1;
    }
}
