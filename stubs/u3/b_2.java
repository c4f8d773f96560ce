// Stand-in for the ads SDK's native ad and its loaded-listener (c_2); the stand-in loaders never
// load one, since no ads service is reachable.
package u3;

public abstract class b_2 {
    public abstract String getHeadline();

    public interface c_2 {
        void b(b_2 nativeAd);
    }
}
