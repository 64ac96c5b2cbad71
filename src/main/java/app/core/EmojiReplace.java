/*
 * Holds a short name with its integer start position; Lombok generates getters, an all-args
 * constructor, value equality and toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter @AllArgsConstructor @EqualsAndHashCode @ToString public class EmojiReplace {
    String shortName;
    int startPosition;
}
