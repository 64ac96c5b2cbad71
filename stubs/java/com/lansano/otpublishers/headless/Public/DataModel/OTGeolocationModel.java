// Stand-in for the consent SDK (com.lansano.otpublishers, not served by any registry here): where
// the SDK's last data load placed the user.
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTGeolocationModel {

    /** Two-letter country code as the SDK found it. */
    public String country;

    public OTGeolocationModel(String country) {
        this.country = country;
    }
}
