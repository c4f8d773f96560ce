// Stand-in for the ads SDK's background executor.
package n4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class d80 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
