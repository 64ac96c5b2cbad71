package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ResultData {

    private String eaGuid;
    private String eaName;
    private String eaStatus;
    private String connectionStatus;
    private String content;
    private boolean premium;
    private String profile;
    private String xp;
    private String xpForNextLevel;
}
