package x;

public class PlayerCardWrapper {
}
