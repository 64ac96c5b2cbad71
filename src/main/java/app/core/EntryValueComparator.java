/*
 * Orders Map.Entry objects in ascending order of their values, which must be Integers.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_text_common.zzv;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        zzv shared = TextCommonHolder.SHARED;
        // Values that are not Integer fail with ClassCastException, and null values throw
        // NullPointerException.
        return ((Integer) entry.getValue()).compareTo((Integer) entry2.getValue());
    }
}
