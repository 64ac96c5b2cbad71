package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TrackerData {

    private List<TrackerFixture> fixtures;
}
