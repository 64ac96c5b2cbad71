/*
 * Static helper that builds a SourceHandle from SourceParams through SourceHandle.of.
 */
package app.core;

public abstract class SourceFactoryUtil {

    static SourceHandle createSource(SourceParams params) {
        return SourceHandle.of(params);
    }
}
