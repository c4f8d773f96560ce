// Stand-in for the Play review library's review request; with no Play Store it fails its task.
package k6;

import r6.a_2;
import r6.e_2;
import u6.k_2;

public final class i_2 implements Runnable {
    public final k_2 task;

    public i_2(e_2 manager, k_2 task, k_2 source, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fail(new a_2());
    }
}
