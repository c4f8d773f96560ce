package e9;

public final class u_2 {
    /**
     * Throws NullPointerException when a parameter declared non-null is null.
     */
    public static void h(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }
}
