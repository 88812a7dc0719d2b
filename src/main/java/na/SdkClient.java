/*
 * Holds the client's version, package name and server base address in one process-wide instance;
 * init sets the first two, setConfig sets the address, and each getter returns null until its
 * setter has run.
 */
package na;

/**
 * Process-wide record of who the client is (app version and package) and which server it talks
 * to. MyApplication fills it at start; interceptors built without arguments read it from here.
 */
public final class SdkClient {
    private static final SdkClient INSTANCE = new SdkClient();

    private String version;
    private String packageName;
    private String baseUrl;

    private SdkClient() {
    }

    public static SdkClient getInstance() {
        return INSTANCE;
    }

    public void init(String version, String packageName) {
        this.version = version;
        this.packageName = packageName;
    }

    /**
     * Only the base address changes here; version and package stay as init left them.
     */
    public void setConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
