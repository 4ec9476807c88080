// Stand-in for Tink's Serialization: a serialized key or parameters object.
package w9;

public interface Serialization {
}
