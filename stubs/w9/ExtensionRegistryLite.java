// Stand-in for protobuf's ExtensionRegistryLite: here only the empty registry.
package w9;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY_REGISTRY = new ExtensionRegistryLite();

    private ExtensionRegistryLite() {
    }
}
