package com.renvevan.gateway.response;

public class PlayerFeatureAvailability {


    public boolean hasGraphs(String p0) {
        return false;
    }

    public boolean hasChemistry(String p0) {
        return false;
    }
}
