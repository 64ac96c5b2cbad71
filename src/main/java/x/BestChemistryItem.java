package x;

import com.renvevan.model.MySquad;

import lombok.Getter;
import lombok.Setter;

/**
 * A saved squad of the best-chemistry screen: the squad, its chemistry analysis once one was
 * made (null before), and how its card sits in the horizontal list (expanded, with space left or
 * right of it).
 */
@Getter
@Setter
public class BestChemistryItem {

    private MySquad squad;
    private String analysis;
    private boolean expanded;
    private boolean spaceLeft;
    private boolean spaceRight;

    public BestChemistryItem(MySquad squad, String analysis) {
        this.squad = squad;
        this.analysis = analysis;
    }

    public boolean hasSpaceLeft() {
        return spaceLeft;
    }

    public boolean hasSpaceRight() {
        return spaceRight;
    }
}
