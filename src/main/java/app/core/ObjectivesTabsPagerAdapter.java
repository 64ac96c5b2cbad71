package app.core;

import lombok.Getter;

import java.util.List;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.FragmentManager;

@Getter
public class ObjectivesTabsPagerAdapter {

    private FragmentManager value0;
    private AppBarLayout appBarLayout;
    private List<ObjectivesCategory> groupList;


    public void selectItem(int p0, int p1) {
    }

    public void getCategory(int p0) {
    }

    public void onPageSelected(int p0) {
    }

    public void clearPages() {
    }

    public void notifyDataSetChanged() {
    }

    public ObjectivesTabsPagerAdapter(FragmentManager value0, AppBarLayout appBarLayout, List<ObjectivesCategory> groupList) {
        this.value0 = value0;
        this.appBarLayout = appBarLayout;
        this.groupList = groupList;
    }
}
