package app.core;

import com.renvevan.mvp.weekly_objectives.list.WeeklyObjectivesListFragment;

public class WeeklyObjectivesListPresenter {


    public void attachView(WeeklyObjectivesListFragment p0) {
    }

    public void detachView() {
    }
}
