package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SetChallengeItem {

    private String id;
    private String imageUrl;
    private String name;
    private boolean selected;
}
