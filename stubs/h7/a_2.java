// Stand-in for the image picker's chooser result: starts the source picked in the chooser dialog.
package h7;

public final class a_2 {
    public final b_2 builder;

    public a_2(b_2 builder) {
        this.builder = builder;
    }

    /** A null source (chooser cancelled) starts nothing. */
    public void a(i7.a_2 source) {
        if (source != null) {
            builder.a = source;
            builder.a(b_2.REQUEST_CODE);
        }
    }
}
