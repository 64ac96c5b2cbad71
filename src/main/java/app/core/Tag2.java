package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Tag2 {

    private TagPlayerInfo playerInfo;
    private String name;
    private String subtitle;
    private boolean expired;
    private String image;
    private String alternateImage;
    private String fallbackImage;
    private String type;

    public void toLinkPart() {
    }
}
