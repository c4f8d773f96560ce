// Stand-in for the Play services API handle that a GoogleApiClient is built with.
package c4;

public final class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
