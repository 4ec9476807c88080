// Stand-in for the tracker SDK's data point manager, under the name the code uses.
package zd;

public final class JobContextHolder {
    private final Blob blob = new Blob();

    public Blob blob() {
        return blob;
    }
}
