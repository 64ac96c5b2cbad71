package app.core;

import lombok.Getter;

@Getter
public class SquadSelectListener {

    private SquadBuilderPresenter2 presenter;


    public SquadSelectListener(SquadBuilderPresenter2 presenter) {
        this.presenter = presenter;
    }
}
