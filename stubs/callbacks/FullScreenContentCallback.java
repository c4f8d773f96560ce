// Stand-in for the ads SDK's full-screen ad callback; each event does nothing unless overridden.
package callbacks;

public class FullScreenContentCallback {
    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
