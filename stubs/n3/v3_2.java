// Stand-in for the ads SDK's app-open ad size.
package n3;

public final class v3_2 {
    public static v3_2 r() {
        return new v3_2();
    }
}
