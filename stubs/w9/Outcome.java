// Stand-in for the tracker SDK's job configuration, under the name the code uses.
package w9;

/** A job's configuration; the jobs here set nothing. */
public final class Outcome {
    private static final Outcome EMPTY = new Outcome();

    private Outcome() {
    }

    public static Outcome empty() {
        return EMPTY;
    }
}
