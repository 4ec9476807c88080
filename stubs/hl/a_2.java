// Stand-in for the camera library's camera exception.
package hl;

public class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
