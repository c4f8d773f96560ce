// Stand-in for the ads SDK's start-up listener.
package l3;

public interface c_2 {
    void a(b_2 status);
}
