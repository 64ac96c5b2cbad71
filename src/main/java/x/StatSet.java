package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StatSet {

    private String value;

    public void getValueByKey(String p0) {
    }
}
