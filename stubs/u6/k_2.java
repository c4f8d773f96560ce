// Stand-in for the Play libraries' task: it ends with a result or an error and hands the result to
// its success listeners.
package u6;

public final class k_2 {
    public Object result;
    public Exception error;
    public boolean complete;

    public void succeed(Object result) {
        this.result = result;
        this.complete = true;
    }

    public void fail(Exception error) {
        this.error = error;
        this.complete = true;
    }

    /** The stand-ins complete their tasks when they make them, so a success is handed on at once. */
    public k_2 addOnSuccessListener(b_2 listener) {
        if (complete && error == null) {
            listener.a(result);
        }
        return this;
    }
}
