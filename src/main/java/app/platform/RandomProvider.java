package app.platform;

import java.util.Random;

/**
 * Where the platform's random numbers come from.
 */
public abstract class RandomProvider {
    public abstract Random getRandom();
}
