// Stand-in for the tracker SDK's JSON value, under the name the code uses.
package id;

public final class IdentifierSource {
    public final Object value;

    public IdentifierSource(Object value) {
        this.value = value;
    }
}
