package common;

public interface SelectPlayerView {
}
