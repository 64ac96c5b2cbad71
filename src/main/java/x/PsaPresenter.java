package x;

public class PsaPresenter {
}
