package x;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import common.ObjectiveClickListener;

@Getter
@Setter
public class ObjectiveInnerAdapter {

    private ObjectiveClickListener value0;

    private List<Object> items;

    public void clearItems() {
    }

    public void notifyDataSetChanged() {
    }

    public void notifyItemChanged(int p0) {
    }

    public ObjectiveInnerAdapter(ObjectiveClickListener value0) {
        this.value0 = value0;
    }
}
