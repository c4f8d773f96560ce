// Stand-in for the ads SDK's flag d: background loading is off.
package n4;

public final class rr {
    public static final up d = new up(false);
}
