// Stand-in for a shrinker outline, under the name the code uses: a StringBuilder started with a string.
package ac;

public final class Text {
    private Text() {
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
