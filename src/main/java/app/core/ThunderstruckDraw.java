package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ThunderstruckDraw {

    private String images;
    private String date;
    private String name;
    private String description;
    private List<ThunderstruckPrize> prizes;
}
