// Stand-in for the maps SDK's marker image.
package a5;

public final class BitmapDescriptor {
}
