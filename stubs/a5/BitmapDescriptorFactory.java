// Stand-in for the maps SDK's marker image factory.
package a5;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor();
    }
}
