package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerDto2 {

    private String playerId;
    private String baseSource;
    private String upgradeSource;
    private String name;
    private String versionName;
    private String id;
    private String basePlayer;
    private String upgradedPlayer;
    private String revisionName;
    private String revisionInfo;

    public void d() {
    }
}
