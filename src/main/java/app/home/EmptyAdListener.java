/*
 * Ad listener whose c override ignores the ad error it receives.
 */
package app.home;

public final class EmptyAdListener extends g3.c_2 {

    @Override
    public final void c(ads.AdError adError) {
    }
}
