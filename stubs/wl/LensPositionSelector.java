// Stand-in for the camera library's lens selector: picks one lens position.
package wl;

public final class LensPositionSelector {
    public final cl.LensPosition lens;

    public LensPositionSelector(cl.LensPosition lens) {
        this.lens = lens;
    }
}
