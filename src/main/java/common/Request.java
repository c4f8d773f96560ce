/*
 * Interface whose one method, finish, takes and returns nothing.
 */
package common;

public interface Request {
    void finish();
}
