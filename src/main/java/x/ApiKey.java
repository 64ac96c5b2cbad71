package x;

/**
 * The key a device verification request is made with.
 */
public class ApiKey {

    private final String value;

    public ApiKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
