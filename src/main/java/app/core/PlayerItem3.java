package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerItem3 {

    private String category;
    private List<Object> emojis;
    private List<Object> items;
    private String title;
}
