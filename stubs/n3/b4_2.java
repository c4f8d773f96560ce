// Stand-in for the ads SDK's app-open orientation option.
package n3;

public final class b4_2 {
    public final int orientation;

    public b4_2(int orientation) {
        this.orientation = orientation;
    }
}
