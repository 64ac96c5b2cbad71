/*
 * Abstract base for Kotlin property references: computeReflected returns Reflection.h(this), and
 * getDelegate and getGetter pass through to that reflected KProperty1. Invoking the reference with
 * a receiver returns get(receiver). Each constructor passes its receiver and descriptive arguments
 * on to j0a.
 */
package app.core;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class PropertyReferenceAdapter extends j0a implements KProperty1 {
    public PropertyReferenceAdapter() {
    }

    @Override
    protected KCallable computeReflected() {
        return Reflection.h(this);
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((KProperty1) getReflected()).getDelegate(receiver);
    }

    @Override
    public KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    public PropertyReferenceAdapter(Object receiver) {
        super(receiver);
    }

    public PropertyReferenceAdapter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
