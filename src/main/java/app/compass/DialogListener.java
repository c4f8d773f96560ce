/*
 * Callbacks the GPS-disabled dialog invokes for its exit and enable-GPS buttons.
 */
package app.compass;

public interface DialogListener {
    void onEnableGps();

    void onDismiss();
}
