package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ThunderstruckVideo {

    private String title;
    private String thumbnailUrl;
    private String url;
}
