/*
 * Lombok generates getters, equals, hashCode and toString for a list row; only checked has a
 * setter, and textColor starts at -1.
 */
package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SelectionListItemModel {
    private String name;
    @Setter
    private boolean checked;
    private int textColor = -1;

    public SelectionListItemModel(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }
}
