package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to show the details of a gallery set tag.
 */
@Getter
@AllArgsConstructor
public class GallerySetTagEvent {
    private GallerySetTagInfo tag;
}
