/*
 * List row holding a comments callback and comments id; getCount returns the row's layout resource
 * id, not a count.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemCommentsHeader implements Countable {
    private CommentsHeaderCallback presenter;
    private String commentsId;

    @Override
    public int getCount() {
        return R.layout.item_comments_header;
    }
}
