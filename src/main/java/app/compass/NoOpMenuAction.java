/*
 * Overrides c from c_2 with an empty body, so any AdError it receives is dropped.
 */
package app.compass;

import g3.c_2;
import ads.AdError;

public final class NoOpMenuAction extends c_2 {
    @Override
    public final void c(AdError adError) {
    }
}
