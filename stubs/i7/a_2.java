// Stand-in for the image picker's image source choice.
package i7;

public enum a_2 {
    BOTH,
    CAMERA,
    GALLERY
}
