package app;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MyGenerationsSquadsAdapter {

    private String items;
    private int itemCount;

    public void getItem(int p0) {
    }

    public void removeItem(int p0) {
    }

    public void notifyItemChanged(int p0) {
    }

    public void notifyDataSetChanged() {
    }
}
