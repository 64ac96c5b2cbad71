package app.core;

import com.renvevan.mvp.objectives.details.ObjectivesDetailsFragment;

public class ObjectivesDetailsPresenter {


    public void attachView(ObjectivesDetailsFragment p0) {
    }

    public void detachView() {
    }
}
