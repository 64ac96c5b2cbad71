package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RenvevanSdkClient {

    private String serviceContainer;

    public void createServiceContainer() {
    }
}
