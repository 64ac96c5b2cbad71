package core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import app.core.PlayerInformationData;

@Getter
@Setter
public class TotwData {

    private List<PlayerInformationData> players;
}
