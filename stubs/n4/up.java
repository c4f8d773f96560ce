// Stand-in for one of the ads SDK's flags: e gives its value.
package n4;

public final class up {
    public final Object value;

    public up(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
