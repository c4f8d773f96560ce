package app.ui;

/**
 * All four overrides have empty bodies, so these callbacks do nothing.
 */
public final class NoOpLifecycleListener extends c7.a_2 {
    @Override
    public final void e() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
    }
}
