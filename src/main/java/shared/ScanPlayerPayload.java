package shared;

public class ScanPlayerPayload {
}
