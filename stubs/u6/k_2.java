// Stand-in for the Play libraries' task: it ends with a result or an error and hands the result to
// its success listeners.
package u6;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    public Object result;
    public Exception error;
    public boolean complete;
    public final List<b_2> successListeners = new ArrayList<>();

    public void succeed(Object result) {
        this.result = result;
        this.complete = true;
        for (b_2 listener : successListeners) {
            listener.a(result);
        }
    }

    public void fail(Exception error) {
        this.error = error;
        this.complete = true;
    }

    public k_2 addOnSuccessListener(b_2 listener) {
        if (complete && error == null) {
            listener.a(result);
        } else if (!complete) {
            successListeners.add(listener);
        }
        return this;
    }
}
