package x;

import lombok.Getter;

@Getter
public class SpaceItem {

    private int value0;


    public SpaceItem(int value0) {
        this.value0 = value0;
    }
}
