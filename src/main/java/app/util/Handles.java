/*
 * Holds the handle in force as one mutable static, initially named "main".
 */
package app.util;

public final class Handles {
    public static Handle current = new Handle("main");
}
