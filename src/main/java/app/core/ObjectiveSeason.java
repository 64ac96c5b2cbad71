package app.core;

/**
 * An objectives season as an objectives list sends it (type "OBJECTIVESEASON").
 */
public class ObjectiveSeason extends SeasonObjective {
}
