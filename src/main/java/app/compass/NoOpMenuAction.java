package app.compass;

import g3.c_2;
import g3.j_2;

/**
 * Overrides c with an empty body, so the argument is ignored.
 */
public final class NoOpMenuAction extends c_2 {
    @Override
    public final void c(j_2 adError) {
    }
}
