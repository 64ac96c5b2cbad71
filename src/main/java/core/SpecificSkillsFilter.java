package core;

/**
 * Exactly this many skill move stars, as the skill moves and weak foot row picks it.
 */
public class SpecificSkillsFilter extends SpecificSkillsSelectedEvent {

    public SpecificSkillsFilter(int count) {
        super(count);
    }
}
