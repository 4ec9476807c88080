// Stand-in for Compose's internal ScrollConfig: the scroll amount a mouse-wheel event gives.
package x;

public interface ScrollConfig {
    long calculateMouseWheelScroll(j1.PointerInputScope scope, j1.PointerEvent event);
}
