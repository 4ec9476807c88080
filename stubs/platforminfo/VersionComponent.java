// Stand-in for Firebase's LibraryVersionComponent: library versions taken from the app's context.
package platforminfo;

import android.content.Context;

public final class VersionComponent {
    private VersionComponent() {
    }

    public interface VersionExtractor {
        String extract(Context context);
    }
}
