// Stand-in for the header-bidding ad SDK's bid response (com.valtator, not served by any registry
// here; the app's code names it by its short name g): the network that won the bid and the type of
// its ad. The stand-in's requests never win a bid (see app.core.NimbusHelper), so none is made.
package com.valtator.request;

public class g {

    private final String network;
    private final String type;

    public g(String network, String type) {
        this.network = network;
        this.type = type;
    }

    /** The winning network. */
    public String e() {
        return network;
    }

    public String type() {
        return type;
    }
}
