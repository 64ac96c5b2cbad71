package x;

public class PsaHeaderItem {
}
