package core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.not_obfuscated.ObjectAppearance;

/**
 * Where each part of a card of one year (or generation) is drawn: every element is a box in
 * percent of the card (ObjectAppearance), read from the card-appearance json files.
 */
@Getter
@Setter
public class YearAppearance {

    private String generationId;
    private String year;
    private boolean nationBehindCard;
    private boolean nationUnderPlayer;
    private boolean nationOverPlayer;
    private int paddingPercent;
    private int borderPercent;
    /** How far the card sits below the middle of the generator's frame, in 200ths of its height. */
    private int cardOffset;
    private ObjectAppearance background;
    private ObjectAppearance nation;
    private ObjectAppearance position;
    private ObjectAppearance signatureNation;
    private ObjectAppearance signatureName;
    private ObjectAppearance name;
    private ObjectAppearance rating;
    private ObjectAppearance signatureClub;
    private ObjectAppearance club;
    private ObjectAppearance league;
    private ObjectAppearance signatureLeague;
    private ObjectAppearance stats;
    private ObjectAppearance skills;
    private ObjectAppearance weakFoot;
    private ObjectAppearance workrate;
    private ObjectAppearance line1;
    private ObjectAppearance line2;
    private ObjectAppearance line3;
    private ObjectAppearance line4;
    private ObjectAppearance line5;
    private ObjectAppearance loyalty;
    private ObjectAppearance clubName;
    private ObjectAppearance leagueName;
    private ObjectAppearance nationName;
    private ObjectAppearance fOwner;
    private ObjectAppearance chemStyle;
    private ObjectAppearance infoChemStyle;
    private ObjectAppearance rankIcon;
    private ObjectAppearance evoIcon;
    private ObjectAppearance evoExpired;
    private ObjectAppearance altPositionsList;
    private ObjectAppearance altPosition1;
    private ObjectAppearance altPosition2;
    private ObjectAppearance altPosition3;
    private ObjectAppearance playerImage;
    private ObjectAppearance specialImage;
    private ObjectAppearance playStyle1;
    private ObjectAppearance playStyle2;
    private ObjectAppearance playStyle3;
    private ObjectAppearance playStyle4;
    private ObjectAppearance playStyle5;
}
