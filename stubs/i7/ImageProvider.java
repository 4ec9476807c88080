// Stand-in for the image picker's image source choice.
package i7;

public enum ImageProvider {
    BOTH,
    CAMERA,
    GALLERY
}
