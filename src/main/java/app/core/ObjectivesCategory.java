package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectivesCategory {

    private List<Object> items;
    private String header;
}
