/*
 * Immutable wrapper over a_4, built from an Android LocaleList wrapped in a je7; locales can be
 * given directly or as a comma-separated string of language tags. Lookups, size, emptiness,
 * equality, hash and text all delegate to a_4, so two instances are equal when their wrapped
 * values are.
 */
package x;

import android.os.LocaleList;

import java.util.Locale;

public final class ge7 {
    /**
     * Built once at class load from no locales; d returns it, and b returns it for a null or empty
     * string.
     */
    private static final ge7 b_4 = a();
    private final ie7 a_4;

    private ge7(ie7 a_4) {
        this.a_4 = a_4;
    }

    /**
     * LocaleList rejects null entries and repeated locales, so "en,en" passed to b throws.
     */
    public static ge7 a(Locale... locales) {
        return h(b.a(locales));
    }

    public static ge7 b(String s) {
        if (s != null && !s.isEmpty()) {
            // A limit of -1 keeps trailing empty pieces, so each comma yields an entry; each piece
            // is parsed with Locale.forLanguageTag.
            String[] ss = s.split(",", -1);
            int length = ss.length;
            Locale[] locales = new Locale[length];
            for (int i = 0; i < length; i++) {
                locales[i] = a.a(ss[i]);
            }
            return a(locales);
        }
        return d();
    }

    public static ge7 d() {
        return b_4;
    }

    public static ge7 h(LocaleList list) {
        return new ge7(new je7(list));
    }

    public Locale c(int i) {
        return a_4.get(i);
    }

    public boolean e() {
        return a_4.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ge7 && a_4.equals(((ge7) o).a_4);
    }

    public int f() {
        return a_4.size();
    }

    public String g() {
        return a_4.a();
    }

    @Override
    public int hashCode() {
        return a_4.hashCode();
    }

    @Override
    public String toString() {
        return a_4.toString();
    }

    static class b {
        static LocaleList a(Locale... locales) {
            return new LocaleList(locales);
        }
    }

    static class a {
        private static final Locale[] a = {new Locale("en", "XA"), new Locale("ar", "XB")};

        static Locale a(String s) {
            return Locale.forLanguageTag(s);
        }
    }
}
