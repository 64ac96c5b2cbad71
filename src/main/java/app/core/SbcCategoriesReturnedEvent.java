/*
 * Holds a final list of item strings; Lombok's @Data generates its constructor and accessors.
 */
package app.core;

import java.util.List;

import lombok.Data;

@Data
public class SbcCategoriesReturnedEvent {
	private final List<String> items;
}
