// Stand-in for the ads SDK's mediation adapter creator; there are no adapters here.
package n4;

public final class b00 {
}
