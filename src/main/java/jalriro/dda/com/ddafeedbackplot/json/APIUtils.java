package jalriro.dda.com.ddafeedbackplot.json;

public class APIUtils {
    private static String SERVER_URL_DEVELOPMENT = "http://203.0.113.10/sportsservicenew/fcms.asmx";

    /**
     * The system property fcms.url, when set, points the app at another server, such as the stub
     * server in stubs/.
     */
    public static final String getBaseUrl() {
        return System.getProperty("fcms.url", SERVER_URL_DEVELOPMENT);

    }
}
