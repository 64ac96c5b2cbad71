/*
 * Lifecycle callbacks whose start, stop and destroy methods all do nothing.
 */
package app.core;

class NoOpLifecycleObserver implements LifecycleCallbacks {

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
