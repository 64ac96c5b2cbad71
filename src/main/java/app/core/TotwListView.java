package app.core;

import java.util.List;
import android.graphics.Bitmap;

public interface TotwListView {

    void setItems(List<TotwItem> items);
    void showPlayers(int p0, PlusMinusResults p1, Object p2);
    void showPlayers(int p0, List<PlayerInformationData> p1, Bitmap p2);
}
