// Stand-in for the image picker's chooser result: starts the source picked in the chooser dialog.
package h7;

public final class ProviderResultListener {
    public final ImagePickerBuilder builder;

    public ProviderResultListener(ImagePickerBuilder builder) {
        this.builder = builder;
    }

    /** A null source (chooser cancelled) starts nothing. */
    public void onResult(i7.ImageProvider source) {
        if (source != null) {
            builder.imageProvider = source;
            builder.start(ImagePickerBuilder.REQUEST_CODE);
        }
    }
}
