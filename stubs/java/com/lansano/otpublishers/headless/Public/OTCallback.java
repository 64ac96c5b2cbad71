// Stand-in for the consent SDK (com.lansano.otpublishers, not served by any registry here): hears
// how a start of the SDK ended.
package com.lansano.otpublishers.headless.Public;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {

    void onSuccess(@NonNull OTResponse otResponse);

    void onFailure(@NonNull OTResponse otResponse);
}
