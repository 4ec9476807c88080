// Stand-in for the camera library's camera configuration: eight optional settings and a mask of those left at their defaults.
package el;

public final class CameraConfiguration {
    public final Object[] settings;
    public final int defaults;

    public CameraConfiguration(Object s0, Object s1, Object s2, Object s3, Object s4, Object s5, Object s6, Object s7, int defaults) {
        this.settings = new Object[] {s0, s1, s2, s3, s4, s5, s6, s7};
        this.defaults = defaults;
    }
}
