// Stand-in for the camera library's lens selector: picks one lens position.
package wl;

public final class h_2 {
    public final cl.b_2 lens;

    public h_2(cl.b_2 lens) {
        this.lens = lens;
    }
}
