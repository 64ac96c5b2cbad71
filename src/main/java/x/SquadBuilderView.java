package x;

public interface SquadBuilderView {

}
