/*
 * Registration state with a status from p49.a, several strings and two long values, changed only
 * by going through the builder from n. Each transition method copies the current values through
 * n(), overrides the fields for one outcome and returns what a() builds. The boolean queries each
 * test the status alone.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class q49 {

    @NonNull
    public static q49 a = q49.a().a();


    @NonNull
    public static a a() {
        return new w00.b().h(0L).g(p49.a.ATTEMPT_MIGRATION).c(0L);
    }

    public boolean i() {
        return this.g() == p49.a.REGISTER_ERROR;
    }

    public boolean j() {
        // NOT_GENERATED and ATTEMPT_MIGRATION both count here.
        return this.g() == p49.a.NOT_GENERATED || this.g() == p49.a.ATTEMPT_MIGRATION;
    }

    public boolean k() {
        return this.g() == p49.a.REGISTERED;
    }

    public boolean l() {
        return this.g() == p49.a.UNREGISTERED;
    }

    public boolean m() {
        return this.g() == p49.a.ATTEMPT_MIGRATION;
    }

    @Nullable
    public abstract String d();

    @Nullable
    public abstract String f();

    @Nullable
    public abstract String b();

    @NonNull
    public q49 o(@NonNull String token, long value, long otherValue) {
        // Sets b to the token, c to value and h to otherValue, keeping the status.
        return this.n().b(token).c(value).h(otherValue).a();
    }

    @Nullable
    public abstract String e();

    @NonNull
    public q49 p() {
        // Clears only the b string; the status and other fields carry over.
        return this.n().b((String)null).a();
    }

    @NonNull
    public q49 q(@NonNull String error) {
        // Stores the error text and moves to REGISTER_ERROR, so i() then returns true.
        return this.n().e(error).g(p49.a.REGISTER_ERROR).a();
    }

    public abstract long c();

    public abstract long h();

    @NonNull
    public abstract p49.a g();

    @NonNull
    public abstract a n();

    @NonNull
    public q49 r() {
        return this.n().g(p49.a.NOT_GENERATED).a();
    }

    @NonNull
    public q49 s(@NonNull String id, @NonNull String refreshToken, long value, @Nullable String token, long otherValue) {
        // value goes to h and otherValue to c here, the reverse of o, where value goes to c.
        return this.n().d(id).g(p49.a.REGISTERED).b(token).f(refreshToken).c(otherValue).h(value).a();
    }

    @NonNull
    public q49 t(@NonNull String id) {
        // Records the id with status UNREGISTERED; other fields carry over.
        return this.n().d(id).g(p49.a.UNREGISTERED).a();
    }

    public abstract static class a {
        @NonNull
        public abstract a b(@Nullable String value);

        @NonNull
        public abstract a c(long value);

        @NonNull
        public abstract a d(@NonNull String value);

        @NonNull
        public abstract a e(@Nullable String value);

        @NonNull
        public abstract a f(@Nullable String value);

        @NonNull
        public abstract a g(@NonNull p49.a value);

        @NonNull
        public abstract a h(long value);

        @NonNull
        public abstract q49 a();
    }
}
