package shared;

public class ScanResultPayload {
}
