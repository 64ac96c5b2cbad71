/*
 * Each static method returns a new TimeSource instance on every call: one system-backed, one
 * monotonic.
 */
package app.core;

public abstract class ServiceFactory {
    
    static TimeSource createSystemTimeSource() {
        return new SystemTimeSource();
    }
    
    static TimeSource createMonotonicTimeSource() {
        return new MonotonicTimeSource();
    }
}
