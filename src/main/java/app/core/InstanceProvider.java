/*
 * getInstance creates an InstanceProviderImpl on the first call and returns the stored object
 * afterwards.
 */
package app.core;

public abstract class InstanceProvider {
    private static InstanceProvider instance;

    public static InstanceProvider getInstance() {
        if (instance == null)
            instance = new InstanceProviderImpl();
        return instance;
    }
}
