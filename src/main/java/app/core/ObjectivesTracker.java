package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.player.objectives.PlayerObjectivesItemViewHolder;

@Getter
@Setter
public class ObjectivesTracker {

    private PlayerObjectivesItemViewHolder view;
}
