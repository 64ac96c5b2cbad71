package app;

import com.renvevan.mvp.my_generations_squads.MyGenerationsSquadsFragment;

public class MyGenerationsSquadsPresenter {


    public void attachView(MyGenerationsSquadsFragment p0) {
    }

    public void loadData() {
    }

    public void detachView() {
    }

    public void createCustomSquad() {
    }

    public void createSquad() {
    }

    public void onFilterRemoved(Object p0) {
    }

    public void openRating() {
    }

    public void openFormation() {
    }

    public void openChemistry() {
    }

    public void applyFilters(boolean p0, boolean p1) {
    }

    public void clearFilters() {
    }
}
