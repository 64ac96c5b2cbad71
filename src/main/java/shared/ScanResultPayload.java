package shared;

import lombok.Getter;
import lombok.Setter;
import java.util.ArrayList;

@Getter
@Setter
public class ScanResultPayload {

    private int code;
    private ArrayList<ScanPlayerPayload> players;
}
