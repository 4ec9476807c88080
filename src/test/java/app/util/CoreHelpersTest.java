/*
 * Robolectric tests that pin down the CoreHelpers static helpers: hex digit parsing, round-rect
 * building and its simplicity check, segment lookup along a linked chain, range-checked config
 * ints, key parsing and a thread wrapper. Each test calls a helper directly and checks its results
 * and thrown exceptions. The tests share no state beyond the URL constant.
 */
package app.util;

import static org.junit.Assert.*;

import androidx.activity.SharedHelpers;
import app.worker.TaskThread;
import dn.Segment;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.ranges.IntRange;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import w9.ByteString;
import w9.ProtoKeySerialization;

@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {
    /**
     * Type URL that parseKey accepts; appending any character makes it reject the key with
     * IllegalArgumentException.
     */
    private static final String URL = "type.googleapis.com/google.crypto.tink.AesGcmSivKey";

    @Test
    public void hexDigitsInEitherCase() {
        // Digits and letters of either case map to their values, so 'c' gives 12 and 'F' gives 15;
        // a letter past 'f' throws.
        assertEquals(7, CoreHelpers.hexDigitValue('7'));
        assertEquals(12, CoreHelpers.hexDigitValue('c'));
        assertEquals(15, CoreHelpers.hexDigitValue('F'));
        assertThrows(IllegalArgumentException.class, () -> CoreHelpers.hexDigitValue('g'));
    }

    @Test
    public void roundRectIsSimpleOnlyWithOneRoundRadius() {
        y0.RoundRect rect = CoreHelpers.roundRect(0, 0, 10, 10, SharedHelpers.CornerRadius(3, 3));
        assertEquals(3f, y0.CornerRadius.getY(rect.bottomLeftCornerRadius), 0f);
        // A rect built with a 3 by 3 radius on every corner counts as simple. A radius whose x and
        // y differ is not simple, and neither is one corner differing from the other three.
        assertTrue(CoreHelpers.isSimple(rect));
        assertFalse(CoreHelpers.isSimple(CoreHelpers.roundRect(0, 0, 10, 10, SharedHelpers.CornerRadius(3, 4))));
        assertFalse(CoreHelpers.isSimple(new y0.RoundRect(0, 0, 1, 1, rect.topLeftCornerRadius, rect.topLeftCornerRadius, rect.topLeftCornerRadius, SharedHelpers.CornerRadius(2, 2))));
    }

    @Test
    public void findSegmentAppendsMissingSegmentsUntilClosed() {
        Segment head = new Segment(0, null);
        // Starting from segment 0 and asking for id 2, the factory is called for each missing id.
        // Segments 1 and 2 are appended, the result is 2, and head's next link now points to
        // segment 1.
        Segment found = (Segment) CoreHelpers.findSegment(head, 2, (id, prev) -> new Segment(id, prev));
        assertEquals(2, found.id);
        assertEquals(1, ((Segment) dn.ConcurrentLinkedListNode.NEXT_UPDATER.get(head)).id);
        // The second lookup finds the existing segment, so this factory, which would return null,
        // is never needed.
        assertSame(found, CoreHelpers.findSegment(head, 2, (id, prev) -> null));
        dn.ConcurrentLinkedListNode.NEXT_UPDATER.set(found, CoreHelpers.CLOSED);
        // Once a segment's next link is CLOSED, a lookup past it returns CLOSED instead of
        // extending the chain.
        assertSame(CoreHelpers.CLOSED, CoreHelpers.findSegment(head, 5, (id, prev) -> new Segment(id, prev)));
    }

    @Test
    public void requireIntInRange() {
        IntRange range = new IntRange(1, 5);
        // IntRange(1, 5) is inclusive. A read value of 3 is returned, a null read counts as
        // unsupported, and 9, outside the range, counts as invalid.
        assertEquals(3, CoreHelpers.requireIntInRange(r -> 3, range));
        assertThrows(hl.UnsupportedConfigurationException.class, () -> CoreHelpers.requireIntInRange(r -> null, range));
        assertThrows(hl.InvalidConfigurationException.class, () -> CoreHelpers.requireIntInRange(r -> 9, range));
    }

    private static ProtoKeySerialization key(String url, int version) {
        // Twenty bytes: four header bytes, then sixteen key bytes. Byte 1 carries the version
        // argument, byte 3 holds the key length 16 and byte 4 holds the first key byte 7, which
        // the parse test reads back.
        byte[] proto = new byte[20];
        proto[0] = 0x08;
        proto[1] = (byte) version;
        proto[2] = 0x1a;
        proto[3] = 16;
        proto[4] = 7;
        return new ProtoKeySerialization(url, new ByteString(proto), ProtoKeySerialization.OutputPrefixType.TINK, 42);
    }

    @Test
    public void parsesOnlyVersionZeroAesGcmSivKeys() throws Exception {
        fm.AesGcmSivKey parsed = CoreHelpers.INSTANCE.parseKey(key(URL, 0));
        assertEquals(16, parsed.keyBytes.length);
        assertEquals(7, parsed.keyBytes[0]);
        // The TINK output prefix type maps to the TINK variant, and the serialization's id 42
        // becomes the key's id requirement.
        assertEquals(j9.AesGcmSivParametersBuilder.Variant.TINK, parsed.parameters.variant);
        assertEquals(42, (int) parsed.idRequirement);
        assertThrows(IllegalArgumentException.class, () -> CoreHelpers.INSTANCE.parseKey(key(URL + "X", 0)));
        // Only version 0 is accepted; version 1 fails with GeneralSecurityException.
        assertThrows(GeneralSecurityException.class, () -> CoreHelpers.INSTANCE.parseKey(key(URL, 1)));
    }

    @Test
    public void taskThreadRunsItsTask() throws InterruptedException {
        AtomicBoolean ran = new AtomicBoolean();
        // The task returns Unit.INSTANCE because TaskThread takes a function that returns Kotlin
        // Unit.
        TaskThread thread = new TaskThread(() -> {
            ran.set(true);
            return Unit.INSTANCE;
        });
        thread.start();
        // join() makes sure run() has finished before the flag is read.
        thread.join();
        assertTrue(ran.get());
    }
}
