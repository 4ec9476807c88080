// Stand-in for protobuf's ExtensionRegistryLite: here only the empty registry.
package w9;

public final class l62 {
    /** getEmptyRegistry */
    public static final l62 c = new l62();

    private l62() {
    }
}
