package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcCommunityItem {

    private PlayerCardRecord record;
}
