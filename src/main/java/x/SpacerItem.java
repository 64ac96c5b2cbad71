package x;

import lombok.Getter;

@Getter
public class SpacerItem {

    private int accentColorStyle;


    public SpacerItem(int accentColorStyle) {
        this.accentColorStyle = accentColorStyle;
    }
}
