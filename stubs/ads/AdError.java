// Stand-in for the ads SDK's error object: no ads service is reachable here, so every load ends in one.
package ads;

public final class AdError {
    /** The ads SDK's "no fill" code: the request was valid but no ad was served. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError noFill() {
        return new AdError(ERROR_CODE_NO_FILL, "No fill.");
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
