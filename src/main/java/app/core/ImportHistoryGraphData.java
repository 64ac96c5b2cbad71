/*
 * Pairs a date string with a float value; Lombok generates getters, an all-args constructor,
 * equality and toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter @AllArgsConstructor @EqualsAndHashCode @ToString public class ImportHistoryGraphData {
    private String date;
    private float value;
}
