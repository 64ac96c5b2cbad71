/*
 * Two flags that stay false unless set; the one-argument constructor sets only reset.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SearchPlayersRequest {

    private boolean reset;
    private boolean refresh;

    public SearchPlayersRequest() {
    }

    public SearchPlayersRequest(boolean reset) {
        this.reset = reset;
    }
}
