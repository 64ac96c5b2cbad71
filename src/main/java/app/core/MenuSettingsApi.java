package app.core;

import retrofit2.http.GET;

/**
 * The left menu's settings (which club import entries it shows), read by LeftMenuPresenter.
 */
public interface MenuSettingsApi {

    @GET("getMenuSettings")
    Observable<MenuSettingsResponse> loadSettings();
}
