package app.core;

import lombok.Data;

@Data
public class DoGetUserImportEvent {

    private final String token;
    private final String pageType;
}
