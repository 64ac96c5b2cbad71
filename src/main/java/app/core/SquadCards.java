package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadCards {

    private String slot1;
    private String slot2;
    private String slot3;
    private String slot4;
    private String slot5;
    private String slot6;
    private String slot7;
    private String slot8;
    private String slot9;
    private String slot10;
    private String slot11;
    private String slot12;
    private String slot13;
    private String slot14;
    private String slot15;
    private String slot16;
    private String slot17;
    private String slot18;
    private String slot19;
    private String slot20;
    private String slot21;
    private String slot22;
    private String slot23;
    private String slot0;
}
