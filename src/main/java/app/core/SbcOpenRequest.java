package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcOpenRequest {

    private String code;
    private String data;
}
