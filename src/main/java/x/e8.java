/*
 * Value object describing a reference to a named function through its arity, receiver, owning
 * class, name, signature and packed flags. The shorter constructor fills the receiver with
 * ReferenceConstants.NO_RECEIVER. equals and hashCode use the same seven fields, and toString is
 * delegated to iea.i.
 */
package x;

import java.io.Serializable;

import app.core.FunctionWithArity;
import app.core.ReferenceConstants;

public class e8 implements FunctionWithArity, Serializable {
    private final int arity;
    private final int flags;

    protected final Object receiver;

    private final Class ownerClass;
    private final String name;
    private final String signature;

    private final boolean isVararg;

    public e8(int arity, Class ownerClass, String name, String signature, int flags) {
        this(arity, ReferenceConstants.NO_RECEIVER, ownerClass, name, signature, flags);
    }

    public e8(int arity, Object receiver, Class ownerClass, String name, String signature, int flags) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        // Bit 0 of flags marks a vararg, and the remaining bits are kept shifted right by one. For
        // example, flags 5 (binary 101) gives isVararg true and stored flags 2.
        this.isVararg = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof e8)) return false;

        e8 that = (e8) o;

        // name and signature are dereferenced directly, so both must be non-null; receiver and
        // ownerClass are compared through yu6.c.
        return isVararg == that.isVararg
                && arity == that.arity
                && flags == that.flags
                && yu6.c(receiver, that.receiver)
                && yu6.c(ownerClass, that.ownerClass)
                && name.equals(that.name)
                && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        int result = receiver != null ? receiver.hashCode() : 0;
        result = 31 * result + (ownerClass != null ? ownerClass.hashCode() : 0);
        result = 31 * result + name.hashCode();
        result = 31 * result + signature.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (isVararg ? 1231 : 1237);
        result = 31 * result + arity;
        result = 31 * result + flags;
        return result;
    }

    @Override
    public String toString() {
        return iea.i(this);
    }
}
