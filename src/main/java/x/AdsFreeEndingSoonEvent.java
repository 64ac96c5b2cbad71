package x;

/**
 * Posted once when two minutes of the rewarded ads-free period are left.
 */
public class AdsFreeEndingSoonEvent {
}
