package app.core;

import com.renvevan.mvp.weekly_objectives.WeeklyObjectivesFragment;

public class WeeklyObjectivesPresenter {


    public void attachView(WeeklyObjectivesFragment p0) {
    }

    public void detachView() {
    }
}
