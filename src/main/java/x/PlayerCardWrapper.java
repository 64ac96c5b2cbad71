package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerCardWrapper {

    private String card;
}
