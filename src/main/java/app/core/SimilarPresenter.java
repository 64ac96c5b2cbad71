package app.core;

import com.renvevan.mvp.player.similar.SimilarFragment;

public class SimilarPresenter {


    public void attach(SimilarFragment p0) {
    }

    public void start() {
    }

    public void stop() {
    }
}
