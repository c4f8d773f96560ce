package app.home;

/**
 * All four callbacks do nothing; CategoryAdCallback attaches this to each loaded interstitial.
 */
public final class EmptyFullScreenCallbackSecond extends c7.a_2 {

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
