package network;

/**
 * The celebrity list server. BASE_URL also prefixes the image paths of the list. It is read from
 * the system property celebs.url, by default the stand-in served on this machine (see README).
 */
public class ApiConfig {

    public static String BASE_URL = System.getProperty("celebs.url", "http://127.0.0.1:8000/");
}
