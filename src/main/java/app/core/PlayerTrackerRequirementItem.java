package app.core;

import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A requirement row of the tracker tab: its state (179 achieved, 499 not achieved, 543 pending,
 * 753 and 126 neutral), its title, the steps done so far, the upgrades it gives and the image of
 * the requirement.
 */
@Getter
@Setter
public class PlayerTrackerRequirementItem implements Countable {

    private int status;
    private String requirement;
    private String description;
    private boolean[] upgrades;
    private String imageUrl;
    private List<String> rewards;
    private boolean repeatable;

    public PlayerTrackerRequirementItem(int status, String requirement, String description, boolean[] upgrades, String imageUrl) {
        this.status = status;
        this.requirement = requirement;
        this.description = description;
        this.upgrades = upgrades;
        this.imageUrl = imageUrl;
        this.rewards = new ArrayList<>();
        // The description lists the upgrades the requirement gives, separated by commas.
        if (description != null) {
            for (String part : description.split(",")) {
                if (!part.trim().isEmpty()) {
                    rewards.add(part.trim());
                }
            }
        }
    }

    /**
     * The state code of a requirement type from the tracker data; unknown types are neutral.
     */
    public static int typeOf(String type) {
        if (type == null) {
            return 126;
        }
        switch (type.toLowerCase()) {
            case "achieved":
            case "completed":
                return 179;
            case "not_achieved":
            case "failed":
                return 499;
            case "pending":
            case "in_progress":
                return 543;
            case "neutral":
                return 753;
            default:
                return 126;
        }
    }

    @Override
    public int getCount() {
        return R.layout.item_player_tracker_requirements;
    }
}
