package x;

public class PlayerClickListener {

}
