/*
 * Groups three SimplePool instances, for Row and Variable objects, together with a 32-slot
 * Variable array.
 */
package app.core;

public class RenderPools {
    ObjectPool<Row> rowPool = new SimplePool<>(256);
    ObjectPool<Row> extraRowPool = new SimplePool<>(256);
    ObjectPool<Variable> variablePool = new SimplePool<>(256);

    Variable[] variables = new Variable[32];
}
