package app.core;

import lombok.Getter;

@Getter
public class SbcListItem {

    private SbcNotification value0;


    public SbcListItem(SbcNotification value0) {
        this.value0 = value0;
    }
}
