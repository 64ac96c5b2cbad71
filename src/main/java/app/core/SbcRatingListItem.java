package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcRatingListItem {

    private SbcRatingDataItem data;

    public SbcRatingListItem(SbcRatingDataItem data) {
        this.data = data;
    }
}
