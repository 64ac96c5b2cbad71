/*
 * Event carrying an item position and a set id, with Lombok-generated getters, equals, hashCode
 * and toString.
 */
package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ResetSbcCompletedEvent {

	private int itemPosition;
	private String setId;

	public ResetSbcCompletedEvent(int itemPosition, String setId) {
		this.itemPosition = itemPosition;
		this.setId = setId;
	}
}
