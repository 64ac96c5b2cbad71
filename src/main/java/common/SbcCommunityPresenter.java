package common;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.sbc_community.SbcCommunityFragment;

@Getter
@Setter
public class SbcCommunityPresenter {

    private int currentPage;

    public void applyFilter(Object p0) {
    }

    public void loadPage(int p0) {
    }

    public void clearFilters() {
    }

    public void attachView(SbcCommunityFragment p0) {
    }

    public void detachView() {
    }

    public void filterSets() {
    }

    public void filterChallenges() {
    }

    public void filterPrice() {
    }

    public void filterRating() {
    }

    public void filterChemistry() {
    }

    public void filterPlayers() {
    }
}
