// Stand-in for the ads SDK's client that the loaders are made through.
package n3;

public final class l_2 {
}
