package app.core;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Settings of the app.
 */
public class AppConfig {

    /**
     * The server's base URL, ending in "/". Set by the system property "supermatel.api".
     */
    public static String baseUrl = System.getProperty("supermatel.api", "http://localhost:8080/");

    /**
     * The key of this app version, sent with the login; the server answers 205 to a version it no
     * longer accepts. Set by the system property "supermatel.appKey".
     */
    public static String appKey = System.getProperty("supermatel.appKey", "supermatel-1.0");

    /**
     * Amounts and counts grouped the Indonesian way, for example 1500000 as "1.500.000".
     */
    public static NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("in", "ID"));
}
