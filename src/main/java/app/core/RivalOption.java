package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RivalOption {

    private boolean last;
    private List<Reward> rewards;
}
