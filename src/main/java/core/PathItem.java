package core;

import lombok.Getter;

import app.core.PlayerInformationData;

@Getter
public class PathItem {

    private PlayerInformationData playerInfoOld;
    private PlayerInformationData playerInfoNew;
    private int points;
    private boolean value3;


    public PathItem(PlayerInformationData playerInfoOld, PlayerInformationData playerInfoNew, int points, boolean value3) {
        this.playerInfoOld = playerInfoOld;
        this.playerInfoNew = playerInfoNew;
        this.points = points;
        this.value3 = value3;
    }
}
