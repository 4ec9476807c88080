// Stand-in for Tink's KeyParser: the parser registered for one key type URL.
package w9;

public final class tz1 {
    public final String a;

    public tz1(String typeUrl) {
        a = typeUrl;
    }
}
