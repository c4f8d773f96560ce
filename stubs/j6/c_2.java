// Stand-in for the Play in-app update library's update options.
package j6;

public final class c_2 {
    public static c_2 c() {
        return new c_2();
    }
}
