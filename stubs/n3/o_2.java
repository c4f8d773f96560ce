// Stand-in for the ads SDK's settings; c reads a flag's value.
package n3;

import n4.up;

public final class o_2 {
    public static final o_2 d = new o_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(up flag) {
            return flag.e();
        }
    }
}
