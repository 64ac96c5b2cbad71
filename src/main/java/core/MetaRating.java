package core;

import app.core.PathStat;

/**
 * A player's meta rating for one position and role, as the meta rating dialog and the club
 * import highlights show it.
 */
public class MetaRating extends PathStat {

    public MetaRating() {
    }

    public MetaRating(PathStat source) {
        setPosition(source.getPosition());
        setRole(source.getRole());
        setRoleId(source.getRoleId());
        setRoleDetail(source.getRoleDetail());
        setRoleName(source.getRoleName());
        setRating(source.getRating());
        setBoost(source.getBoost());
        setRank(source.getRank());
        setValue(source.getValue());
        setLevel(source.getLevel());
        setParentId(source.getParentId());
        setDifference(source.getDifference());
    }
}
