/*
 * Kotlin function object, shared through INSTANCE, that prints each recorder CameraException to
 * standard output and returns Unit. The argument must be a CameraException or the cast throws.
 */
package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecorderErrorLogger extends Lambda implements Function1 {
    public static final RecorderErrorLogger INSTANCE = new RecorderErrorLogger();

    public RecorderErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        hl.CameraException error = (hl.CameraException) obj;
        System.out.println((Object) ("Recorder errors: " + error));
        return Unit.INSTANCE;
    }
}
