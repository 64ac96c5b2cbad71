package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import android.graphics.Bitmap;

@Getter
@Setter
public class TotwItem {

    private Squad3 item;

    private TotwListPresenter presenter;
    private Bitmap background;
    private Squad3 squad;
    private List<Object> players;
    private String detailsLoader;

    public TotwItem(Squad3 item) {
        this.item = item;
    }
}
