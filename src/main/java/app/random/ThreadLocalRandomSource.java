/*
 * Supplies the calling thread's ThreadLocalRandom as the provider's Random, checking it is
 * non-null before returning it.
 */
package app.random;

import app.checks.Preconditions;
import app.platform.RandomProvider;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomProvider {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Preconditions.checkNotNull(current, "current()");
        return current;
    }
}
