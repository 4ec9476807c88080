// Stand-in for the camera library's lens position (back or front camera).
package cl;

public abstract class b_2 {
    public static final class a_2 extends b_2 {
        public static final a_2 a = new a_2();

        @Override
        public String toString() {
            return "back";
        }
    }

    public static final class c_2 extends b_2 {
        public static final c_2 a = new c_2();

        @Override
        public String toString() {
            return "front";
        }
    }
}
