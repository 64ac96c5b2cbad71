/*
 * Carries one squad's summary as strings, with Lombok getters and setters for every field.
 */
package com.renvevan.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MySquad {

    private String id;
    private String name;
    private String date;
    private String formation;
    private String chemistry;
    private String playerImageUrl;


    /**
     * Arguments come as chemistry then formation, unlike the field order; playerImageUrl stays
     * null until its setter is called.
     */
    public MySquad(String id, String name, String chemistry, String formation, String date) {
        this.id = id;
        this.name = name;
        this.chemistry = chemistry;
        this.formation = formation;
        this.date = date;
    }
}
