package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.real_face.FilterRealFaceViewHolder;

public class RealFaceFilterPresenter {


    public void attach(FilterRealFaceViewHolder p0) {
    }

    public void refresh() {
    }
}
