package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OptimizerData {

    private String squad;
    private String result;
}
