package x;

public class PsaItem {
}
