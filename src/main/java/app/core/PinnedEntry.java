/*
 * One pinned entry as PinnedItemsEvent lists them; every field starts null until set.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PinnedEntry {

    private SbcInfo sbcInfo;
    private String name;
    private String category;
    private String communityId;
    private String communityName;
}
