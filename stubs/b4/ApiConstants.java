// Stand-in for the Play services client version constant.
package b4;

public final class ApiConstants {
    public static final int CLIENT_VERSION = 12451000;
}
