package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ThunderstruckProgress {

    private String title;
    private String max;
    private String current;
    private String link;
}
