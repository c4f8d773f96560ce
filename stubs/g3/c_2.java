// Stand-in for the ads SDK's ad listener: the stand-in ads only ever report a failed load through c.
package g3;

public abstract class c_2 {
    /** Called on the main thread when an ad failed to load. */
    public void c(ads.AdError error) {
    }
}
