package app.core;

import lombok.Getter;
import lombok.Setter;
import androidx.fragment.app.FragmentManager;

@Getter
@Setter
public class TokenStorePagerAdapter {

    private FragmentManager value0;

    private String DEFAULT_TAB;

    public TokenStorePagerAdapter(FragmentManager value0) {
        this.value0 = value0;
    }
}
