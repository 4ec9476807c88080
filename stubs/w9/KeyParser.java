// Stand-in for Tink's KeyParser: the parser registered for one key type URL.
package w9;

public final class KeyParser {
    public final String typeUrl;

    public KeyParser(String typeUrl) {
        this.typeUrl = typeUrl;
    }
}
