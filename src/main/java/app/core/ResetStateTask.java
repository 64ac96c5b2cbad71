/*
 * When run, this task resets its owner's shared state through StateAccess: it calls clear, then
 * sets the value to null and the flag to false.
 */
package app.core;

final class ResetStateTask extends TaskCompletingRunnable {
    final ResetTaskOwner owner;

    ResetStateTask(ResetTaskOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void execute() {
        StateAccess.clear(this.owner.state);
        StateAccess.setValue(this.owner.state, null);
        StateAccess.setFlag(this.owner.state, false);
    }
}
