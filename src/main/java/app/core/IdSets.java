/*
 * Supplies a fixed set of 47 integer ids; each supportedIds call builds and returns a new mutable
 * HashSet, so a caller can change its copy without affecting others.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

public class IdSets {

    static Set<Integer> supportedIds() {
        // Capacity 62 rounds up to a 64-bucket table whose threshold at the default 0.75 load
        // factor is 48, so all 47 entries fit without rehashing.
        Set<Integer> ids = new HashSet<>(62);
        ids.add(7);
        ids.add(27);
        ids.add(30);
        ids.add(31);
        ids.add(34);
        ids.add(36);
        ids.add(39);
        ids.add(43);
        ids.add(44);
        ids.add(49);
        ids.add(52);
        ids.add(54);
        ids.add(55);
        ids.add(58);
        ids.add(61);
        ids.add(62);
        ids.add(63);
        ids.add(64);
        ids.add(66);
        ids.add(81);
        ids.add(84);
        ids.add(90);
        ids.add(91);
        ids.add(94);
        ids.add(95);
        ids.add(255);
        ids.add(350);
        ids.add(351);
        ids.add(352);
        ids.add(358);
        ids.add(359);
        ids.add(372);
        ids.add(373);
        ids.add(380);
        ids.add(381);
        ids.add(385);
        ids.add(505);
        ids.add(506);
        ids.add(595);
        ids.add(675);
        ids.add(676);
        ids.add(679);
        ids.add(855);
        ids.add(856);
        ids.add(971);
        ids.add(972);
        ids.add(995);
        return ids;
    }

}
