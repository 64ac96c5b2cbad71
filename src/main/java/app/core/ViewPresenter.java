package app.core;

import com.renvevan.mvp.generations.two_cards.GenerationsTwoCardsFragment;

public class ViewPresenter {


    public void attachView(GenerationsTwoCardsFragment p0) {
    }

    public void detachView() {
    }
}
