// Stand-in for the camera library's camera exception.
package hl;

public class CameraException extends RuntimeException {
    public CameraException(String message) {
        super(message);
    }
}
