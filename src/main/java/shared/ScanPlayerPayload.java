package shared;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScanPlayerPayload {

    private String status;
}
