package core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

@Getter
@Setter
public class PlayStyleItem {

    private PlayStyleModel playStyle;
    private boolean selected;
}
