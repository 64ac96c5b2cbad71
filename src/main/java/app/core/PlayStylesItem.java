package app.core;

/**
 * The play styles row as the player screen builds it for its play styles tab.
 */
public class PlayStylesItem extends PlayerPlayStylesListItem {

    public PlayStylesItem(PlayerChemData chemData) {
        super(chemData);
    }

    public void setChemData(PlayerChemData chemData) {
        setPlayerDetails(chemData);
    }
}
