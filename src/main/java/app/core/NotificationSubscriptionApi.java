package app.core;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Registers the device's push subscription with the app's server, with the push topics the user
 * chose; the signed-in form also sends the account's e-mail.
 */
public interface NotificationSubscriptionApi {

    @FormUrlEncoded
    @POST("notifications/registerUserSubscription")
    RequestObservable<SubscriptionResponse> registerUserSubscription(@Field("email") String email, @Field("subscriptionId") String subscriptionId,
                                                                     @Field("myEvolutions") boolean myEvolutions, @Field("social") boolean social,
                                                                     @Field("enabled") boolean enabled, @Field("onesignalId") String onesignalId);

    @FormUrlEncoded
    @POST("notifications/registerSubscription")
    RequestObservable<SubscriptionResponse> registerSubscription(@Field("subscriptionId") String subscriptionId, @Field("myEvolutions") boolean myEvolutions,
                                                                 @Field("social") boolean social, @Field("enabled") boolean enabled,
                                                                 @Field("onesignalId") String onesignalId);
}
