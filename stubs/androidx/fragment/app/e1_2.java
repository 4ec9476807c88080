// Stand-in for AndroidX Fragment's SpecialEffectsController (internal): its Operation, which can be cancelled once.
package androidx.fragment.app;

public final class e1_2 {
    private e1_2() {
    }

    public static class b_2 {
        private boolean canceled;

        /** Cancels the operation. */
        public final synchronized void a() {
            // Only sets the flag; the library's Operation cancel also cancels its registered
            // signals or completes the operation.
            canceled = true;
        }
    }
}
