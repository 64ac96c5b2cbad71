package app.core;

import android.os.Bundle;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the main window to open a screen: the fragment class, made with its no-argument
 * constructor, and the arguments it gets.
 */
@Getter
@AllArgsConstructor
public class FragmentRequest {
    private Class<? extends BaseFragment> fragmentClass;
    private Bundle bundle;

    public FragmentRequest(Class<? extends BaseFragment> fragmentClass) {
        this(fragmentClass, null);
    }
}
