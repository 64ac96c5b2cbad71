package x;

public class StatRow {

}
