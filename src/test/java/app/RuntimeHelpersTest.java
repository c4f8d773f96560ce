/*
 * Checks a set of runtime helpers: int ranges and progressions, a sequence built from an iterator,
 * a per-thread random source, and handler singletons that run lambdas and report config values.
 * The items helper drains any Iterable into a list, so each range or progression is compared whole
 * with one assert. The handler test assigns the static current field of three config classes, and
 * nothing here resets them afterwards.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicReference;

import app.random.ThreadLocalRandomSource;
import app.range.IntProgression;
import app.range.IntRange;
import app.util.CompletionHandler;
import app.util.SharedHandler;
import app.util.ValueSupplier;
import c9.c_2;
import c9.e_2;
import config.CompletionConfig;
import config.SharedConfig;
import config.SupplierConfig;
import kotlin.sequences.Sequence;

public class RuntimeHelpersTest {
    static List<Integer> items(Iterable<Integer> progression) {
        List<Integer> out = new ArrayList<>();
        for (int i : progression) {
            out.add(i);
        }
        return out;
    }

    @Test
    public void rangesIterateCompareHashAndPrint() {
        IntRange range = new IntRange(1, 3);
        assertEquals(Arrays.asList(1, 2, 3), items(range));
        assertEquals(new IntRange(1, 3), range);
        assertNotEquals(new IntRange(1, 4), range);
        // The expected 34 equals 31 * 1 + 3, built from first and last; the empty range below is
        // expected to hash to -1 instead.
        assertEquals(34, range.hashCode());
        assertEquals("1..3", range.toString());
        assertTrue(range.contains(3));
        assertFalse(range.contains(4));
        IntRange empty = new IntRange(5, 1);
        assertEquals(Collections.emptyList(), items(empty));
        // Two ranges with different bounds are expected to compare equal when both are empty, as
        // 5..1 and 9..2 are here.
        assertEquals(new IntRange(9, 2), empty);
        assertEquals(-1, empty.hashCode());
        assertFalse(empty.contains(3));
    }

    @Test
    public void progressionsStopAtTheLastReachableElement() {
        // Worked case: from 1 by 3 the values are 1, 4, 7, 10, and 13 would pass 11, so last is 10
        // rather than the given end.
        assertEquals(10, new IntProgression(1, 11, 3).last);
        assertEquals(Arrays.asList(1, 4, 7, 10), items(new IntProgression(1, 11, 3)));
        // A negative step walks down: 10, 7, 4, 1, and the next value, -2, falls below the end 0.
        assertEquals(Arrays.asList(10, 7, 4, 1), items(new IntProgression(10, 0, -3)));
        assertEquals(Arrays.asList(-5, -2), items(new IntProgression(-5, -1, 3)));
        // With start 3 above end 0 and a positive step nothing is produced, yet last is still
        // expected to be 0.
        assertEquals(0, new IntProgression(3, 0, 2).last);
        Iterator<?> none = new IntProgression(3, 0, 2).iterator();
        assertFalse(none.hasNext());
        try {
            none.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        // Zero and Integer.MIN_VALUE are both expected to be rejected at construction with
        // IllegalArgumentException.
        for (int step : new int[]{0, Integer.MIN_VALUE}) {
            try {
                new IntProgression(0, 10, step);
                fail("step " + step);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void sequencesListTheirItemsInOrderAndOnlyOnce() {
        Sequence sequence = e_2.i(Arrays.asList("a", "b", "c").iterator());
        // The items are expected in iteration order, and a second iterator() call on the same
        // sequence is expected to throw IllegalStateException after they have been listed.
        assertEquals(Arrays.asList("a", "b", "c"), c_2.j(sequence));
        try {
            sequence.iterator();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(Collections.singletonList("x"), c_2.j(e_2.i(Collections.singletonList("x").iterator())));
        assertEquals(Collections.emptyList(), c_2.j(e_2.i(Collections.emptyIterator())));
    }

    @Test
    public void randomSourceGivesTheCallingThreadsGenerator() throws InterruptedException {
        ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        assertSame(ThreadLocalRandom.current(), source.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        // The worker stores its generator only if it is that thread's own
        // ThreadLocalRandom.current(), otherwise null, so the instanceof check below fails on a
        // mismatch; join orders the store before the read.
        Thread thread = new Thread(() -> other.set(source.getRandom() == ThreadLocalRandom.current() ? source.getRandom() : null));
        thread.start();
        thread.join();
        assertTrue(other.get() instanceof ThreadLocalRandom);
    }

    @Test
    public void handlersActOnTheObjectAndReturnTheirConfigsValue() {
        List<String> done = new ArrayList<>();
        // Each lambda is cast to a one-method interface so the handler can run it; the list
        // records the order of the calls.
        CompletionHandler.INSTANCE.complete((common.Request) () -> done.add("finished"));
        SharedHandler.INSTANCE.complete((common.Operation) () -> done.add("ran"));
        SharedHandler.INSTANCE.dispose((common.Destroyable) () -> done.add("destroyed"));
        assertEquals(Arrays.asList("finished", "ran", "destroyed"), done);
        try {
            // The call compiles with a String argument, and the test expects ClassCastException at
            // run time.
            CompletionHandler.INSTANCE.complete("not a request");
            fail();
        } catch (ClassCastException expected) {
        }
        // Each handler's getValue is expected to return the value of the config object assigned
        // here.
        CompletionConfig.current = new CompletionConfig("completion");
        SharedConfig.current = new SharedConfig("shared");
        SupplierConfig.current = new SupplierConfig("supplier");
        assertEquals("completion", CompletionHandler.INSTANCE.getValue());
        assertEquals("shared", SharedHandler.INSTANCE.getValue());
        assertEquals("supplier", ValueSupplier.INSTANCE.getValue());
    }
}
