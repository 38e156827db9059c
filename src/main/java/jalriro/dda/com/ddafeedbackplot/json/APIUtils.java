package jalriro.dda.com.ddafeedbackplot.json;

public class APIUtils {
    private static String SERVER_URL_DEVELOPMENT = "http://203.0.113.10/sportsservicenew/fcms.asmx";

    public static final String getBaseUrl() {
        return SERVER_URL_DEVELOPMENT;

    }
}
