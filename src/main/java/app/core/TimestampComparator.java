/*
 * Orders CommentData by the nested comment's createdAt, smallest first; Long.compare avoids
 * overflow from subtraction.
 */
package app.core;

import java.util.Comparator;

public class TimestampComparator implements Comparator<CommentData> {
    @Override
    public int compare(CommentData c1, CommentData c2) {
        return Long.compare(c1.getComment().getCreatedAt(), c2.getComment().getCreatedAt());
    }
}
