package core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.not_obfuscated.ObjectAppearance;

@Getter
@Setter
public class YearAppearance {

    private boolean nationBehindCard;
    private int nation;
    private ObjectAppearance position;
    private boolean nationUnderPlayer;
    private String background;
    private boolean nationOverPlayer;
    private String signatureNation;
    private String year;
    private String signatureName;
    private String name;
    private String rating;
    private String signatureClub;
    private String club;
    private String league;
    private String signatureLeague;
    private String stats;
    private String skills;
    private String weakFoot;
    private String workrate;
    private String line1;
    private String line2;
    private String line3;
    private String line4;
    private String line5;
    private String loyalty;
    private String clubName;
    private String leagueName;
    private String nationName;
    private String fOwner;
    private String chemStyle;
    private String infoChemStyle;
    private String rankIcon;
    private String evoIcon;
    private String evoExpired;
    private String altPositionsList;
    private int altPosition1;
    private String altPosition2;
    private String altPosition3;
    private ObjectAppearance playerImage;
    private ObjectAppearance specialImage;
    private String playStyle1;
    private String playStyle2;
    private String playStyle3;
    private String playStyle4;
    private String playStyle5;
    private String paddingPercent;
    private String borderPercent;
}
