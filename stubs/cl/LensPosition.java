// Stand-in for the camera library's lens position (back or front camera).
package cl;

public abstract class LensPosition {
    public static final class Back extends LensPosition {
        public static final Back INSTANCE = new Back();

        @Override
        public String toString() {
            return "back";
        }
    }

    public static final class Front extends LensPosition {
        public static final Front INSTANCE = new Front();

        @Override
        public String toString() {
            return "front";
        }
    }
}
