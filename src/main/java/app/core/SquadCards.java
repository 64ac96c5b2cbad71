package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
/**
 * A club squad by slot (cardlid0 to cardlid23); an empty slot is null.
 */
public class SquadCards {

    @JsonName("cardlid1")
    @ApiField
    private PlayerItem2 slot1;
    @JsonName("cardlid2")
    @ApiField
    private PlayerItem2 slot2;
    @JsonName("cardlid3")
    @ApiField
    private PlayerItem2 slot3;
    @JsonName("cardlid4")
    @ApiField
    private PlayerItem2 slot4;
    @JsonName("cardlid5")
    @ApiField
    private PlayerItem2 slot5;
    @JsonName("cardlid6")
    @ApiField
    private PlayerItem2 slot6;
    @JsonName("cardlid7")
    @ApiField
    private PlayerItem2 slot7;
    @JsonName("cardlid8")
    @ApiField
    private PlayerItem2 slot8;
    @JsonName("cardlid9")
    @ApiField
    private PlayerItem2 slot9;
    @JsonName("cardlid10")
    @ApiField
    private PlayerItem2 slot10;
    @JsonName("cardlid11")
    @ApiField
    private PlayerItem2 slot11;
    @JsonName("cardlid12")
    @ApiField
    private PlayerItem2 slot12;
    @JsonName("cardlid13")
    @ApiField
    private PlayerItem2 slot13;
    @JsonName("cardlid14")
    @ApiField
    private PlayerItem2 slot14;
    @JsonName("cardlid15")
    @ApiField
    private PlayerItem2 slot15;
    @JsonName("cardlid16")
    @ApiField
    private PlayerItem2 slot16;
    @JsonName("cardlid17")
    @ApiField
    private PlayerItem2 slot17;
    @JsonName("cardlid18")
    @ApiField
    private PlayerItem2 slot18;
    @JsonName("cardlid19")
    @ApiField
    private PlayerItem2 slot19;
    @JsonName("cardlid20")
    @ApiField
    private PlayerItem2 slot20;
    @JsonName("cardlid21")
    @ApiField
    private PlayerItem2 slot21;
    @JsonName("cardlid22")
    @ApiField
    private PlayerItem2 slot22;
    @JsonName("cardlid23")
    @ApiField
    private PlayerItem2 slot23;
    @JsonName("cardlid0")
    @ApiField
    private PlayerItem2 slot0;
}
