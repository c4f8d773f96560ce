// Stand-in for the Play libraries' task success listener.
package u6;

public interface b_2 {
    void a(Object result);
}
