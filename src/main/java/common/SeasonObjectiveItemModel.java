package common;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SeasonObjectiveItemModel {

    private String objective;
}
