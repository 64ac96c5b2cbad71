package x;

public class VerificationPresenter {
}
