/*
 * A lifecycle adapter that calls hide on the reveal animator when started and show when stopped;
 * resume and pause do nothing.
 */
package app.core;

public class StateListenerAdapter implements Lifecycle {

    private final ViewRevealAnimator delegate;

    public StateListenerAdapter(ViewRevealAnimator delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        delegate.hide();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        delegate.show();
    }

}
