/*
 * Event carrying a page id, with Lombok-generated getter, equals, hashCode and toString.
 */
package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class PlayerPageChangedEvent {

	private int pageId;

	public PlayerPageChangedEvent(int pageId) {
		this.pageId = pageId;
	}
}
