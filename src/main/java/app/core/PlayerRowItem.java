package app.core;

import lombok.Getter;

import com.renvevan.model.not_obfuscated.SearchPlayer;

@Getter
public class PlayerRowItem implements Countable {

    private SearchPlayer p1;
    private SearchPlayer p2;
    private SearchPlayer p3;
    private int value3;
    private EvolutionHubPlayerPresenter value4;


    public PlayerRowItem(SearchPlayer p1, SearchPlayer p2, SearchPlayer p3, int value3, EvolutionHubPlayerPresenter value4) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
