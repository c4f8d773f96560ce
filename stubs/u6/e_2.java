// Stand-in for the Play libraries' task helpers.
package u6;

public final class e_2 {
    public static k_2 b(Exception error) {
        k_2 task = new k_2();
        task.fail(error);
        return task;
    }
}
