package core;

import com.renvevan.R;

import app.core.Countable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The banner row a list shows before its items while its data reports a problem.
 */
@Getter
@AllArgsConstructor
public class ErrorItem implements Countable {

    private final ErrorInfo error;

    @Override
    public int getCount() {
        return R.layout.item_feed_empty;
    }
}
