package x;

public class PsaEntry {
}
