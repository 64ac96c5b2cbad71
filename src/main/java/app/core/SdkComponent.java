/*
 * ScreenContract2 whose resolver, network client and storage are built once per instance; getTitle
 * returns the static VERSION string, and initialize does nothing.
 */
package app.core;

public class SdkComponent implements ScreenContract2 {

    /**
     * Public and non-final, so any code can change what getTitle returns.
     */
    public static String VERSION = "2.0.99";
    private final SourceResolver serviceFactory = new DefaultResolver();
    private final NetworkClient networkClient = new ProviderRegistry();
    private final Storage storage = new BaseModule();

    @Override
    public void initialize() {}

    @Override
    public SourceResolver getModel() {
        return serviceFactory;
    }

    @Override
    public Storage getLoader() {
        return storage;
    }

    @Override
    public String getTitle() {
        return VERSION;
    }
}
