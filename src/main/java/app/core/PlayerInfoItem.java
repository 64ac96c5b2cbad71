package app.core;

/**
 * The info row as the player screen builds it for its info tab (see PlayerInfoModel).
 */
public class PlayerInfoItem extends PlayerInfoModel {

    public PlayerInfoItem(PlayerChemData chemData) {
        super(chemData);
    }

    public PlayerChemData getChemData() {
        return getContent();
    }

    public void setChemData(PlayerChemData chemData) {
        setContent(chemData);
    }
}
