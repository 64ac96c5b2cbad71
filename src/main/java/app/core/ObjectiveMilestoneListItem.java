package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectiveMilestoneListItem {

    private String milestone;
}
