// Stand-in for the media Extractor interface (used only as a type).
package w9;

public interface Extractor {
}
