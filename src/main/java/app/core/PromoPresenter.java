/*
 * Lifecycle hooks: start receives a GlobalActivity, stop takes nothing.
 */
package app.core;

import com.renvevan.mvp.activity.GlobalActivity;

public class PromoPresenter {


    public void start(GlobalActivity p0) {
    }

    public void stop() {
    }
}
