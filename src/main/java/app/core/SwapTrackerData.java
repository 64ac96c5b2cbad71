package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SwapTrackerData {

    private List<Object> objInfo;
    private String playerResource;
    private String swapStartDate;
    private String levelId;
    private String xp;
    private String description;
    private String swapType;
    private boolean swapExpired;
}
