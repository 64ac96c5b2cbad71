package app.core;

import android.content.Intent;

public class ResultLauncher<T> {


    public void launch(Intent p0) {
    }
}
