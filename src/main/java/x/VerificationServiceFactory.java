package x;

public class VerificationServiceFactory {
}
