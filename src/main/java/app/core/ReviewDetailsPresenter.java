package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.reviews.details.ReviewDetailsDialog;

@Getter
@Setter
public class ReviewDetailsPresenter {

    private ChemStyle chemStyle;
    private PlayerReview review;

    public void dispose() {
    }

    public void openPlayerCard(String p0, String p1) {
    }

    public void attachView(ReviewDetailsDialog p0) {
    }

    public void voteDown(String p0) {
    }

    public void voteUp(String p0) {
    }
}
