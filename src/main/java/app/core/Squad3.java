package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Squad3 {

    private String query;
    private String name;
    private String id;
    private String details;
    private String backgroundColor;
    private int backgroundType;
    private String backgroundImage;
    private String imageWidth;
    private String imageHeight;
    private String date;
    private String textColor;
    private String title;
}
