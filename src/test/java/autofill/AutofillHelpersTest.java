/*
 * Exercises small AutofillHelpers routines directly: varint size sums, string builders, null and
 * cast checks, resource closing and parsing of two fixed names. Two local types stand in for
 * resources: Closable records its close, and Pool is a one-thread executor that fails if closed
 * instead of shut down. The nested takesName checks the runtime's parameter messages and stack
 * traces.
 */
package autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import resources.ClosableResource;
import runtime.Intrinsics;

public class AutofillHelpersTest {
    @Test
    public void varintSizesTakeOneToFiveBytes() {
        // In the first sum only the first argument is sized, and 1 takes one byte; the other two
        // are added as they are, so 1 + 10 + 20 = 31.
        assertEquals(1 + 10 + 20, AutofillHelpers.varintSizeSum(1, 10, 20));
        assertEquals(2, AutofillHelpers.varintSizeSum(16, 0, 0));
        assertEquals(1, AutofillHelpers.varintSizeSum4(127, 0, 0, 0));
        // In the four-argument sum, 127 takes one byte, 128 takes two, and -1 takes five, with the
        // rest added as given.
        assertEquals(2 + 6, AutofillHelpers.varintSizeSum4(128, 1, 2, 3));
        assertEquals(5, AutofillHelpers.varintSizeSum4(-1, 0, 0, 0));
    }

    @Test
    public void stringBuildersPutStringsBeforeTheirValues() {
        // Each string goes before the value at its position: "a=" then 1, then ", b=" then 2.
        assertEquals("a=1, b=2", AutofillHelpers.concatIntsAndStrings(1, 2, "a=", ", b="));
        assertEquals("n=5", AutofillHelpers.concatInt(5, "n="));
        assertEquals("<5>", AutofillHelpers.concatIntAndStrings(5, "<", ">"));
        assertEquals("l=9", AutofillHelpers.concatLong(9L, "l="));
        assertEquals("c=class java.lang.String", AutofillHelpers.concatClass(String.class, "c="));
        assertEquals("a1b2c", AutofillHelpers.buildIntSequence("a", 1, "b", 2, "c").toString());
        assertEquals("xyz", AutofillHelpers.concatThree("x", "y", "z").toString());
        StringBuilder builder = new StringBuilder("k=");
        // The given builder is appended to in place, as the check that follows shows.
        assertEquals("k=v)", AutofillHelpers.appendAndBuild(builder, "v", ")"));
        assertEquals("k=v)", builder.toString());
        // "s".hashCode() is 115, so the expected value is (115 + 2) * 3 = 351.
        assertEquals(("s".hashCode() + 2) * 3, AutofillHelpers.hashScaled(2, 3, "s"));
        assertEquals(Collections.singletonMap("k", "v"), AutofillHelpers.mapOf("k", "v"));
    }

    private static void takesName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Test
    public void nullChecksThrowFromTheRuntime() {
        AutofillHelpers.throwIfZeroNull(7);
        NullPointerException zero = assertThrows(NullPointerException.class, () -> AutofillHelpers.throwIfZeroNull(0));
        // Zero throws a NullPointerException with no message, while any other value such as 7
        // passes.
        assertNull(zero.getMessage());
        NullPointerException viaRuntime = assertThrows(NullPointerException.class, () -> Intrinsics.checkNotNull(null));
        // The top stack frame must be the caller in this test class, not a frame inside
        // Intrinsics.
        assertEquals(AutofillHelpersTest.class.getName(), viaRuntime.getStackTrace()[0].getClassName());

        takesName("set");
        NullPointerException parameter = assertThrows(NullPointerException.class, () -> takesName(null));
        // The message names the declaring class, the method and the parameter passed to
        // checkNotNullParameter.
        assertEquals("Parameter specified as non-null is null: method autofill.AutofillHelpersTest.takesName, parameter name",
                parameter.getMessage());
        assertEquals("takesName", parameter.getStackTrace()[0].getMethodName());

        // A null argument passes silently, while any non-null one throws ClassCastException.
        AutofillHelpers.throwClassCast(null);
        assertThrows(ClassCastException.class, () -> AutofillHelpers.throwClassCast("x"));
    }

    /**
     * Implementing AutoCloseable as well gives closeResource a plain close to call.
     */
    static final class Closable implements ClosableResource, AutoCloseable {
        boolean closed;

        @Override
        public void close() {
            closed = true;
        }
    }

    static final class Pool extends ThreadPoolExecutor implements ClosableResource {
        Pool() {
            super(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }

        @Override
        public void close() {
            // Throwing here makes the test fail if closeResource calls close on an executor
            // instead of shutting it down.
            throw new AssertionError("an executor is shut down, not closed");
        }
    }

    @Test
    public void closeResourceClosesShutsDownOrRefuses() throws Exception {
        Closable closable = new Closable();
        AutofillHelpers.closeResource(closable);
        assertTrue(closable.closed);

        Pool pool = new Pool();
        boolean[] ran = new boolean[1];
        pool.execute(() -> ran[0] = true);
        AutofillHelpers.closeResource(pool);
        // closeResource waits for the pool: it is already terminated and the queued task has run
        // before the next assertion.
        assertTrue(pool.isTerminated());
        assertTrue(ran[0]);
        // Closing a pool that has already terminated must not throw.
        AutofillHelpers.closeResource(pool);

        // This resource fails if it is ever closed, so the IllegalArgumentException must come
        // before any close attempt.
        ClosableResource other = () -> {
            throw new AssertionError("not closable");
        };
        assertThrows(IllegalArgumentException.class, () -> AutofillHelpers.closeResource(other));
        // Waiting for the pool must leave the thread's interrupt flag clear.
        assertFalse(Thread.currentThread().isInterrupted());
    }

    @Test
    public void parseTextPathMidLineKnowsTwoNames() {
        // Only the exact lowercase names are known: "sharp" gives 1 and "smooth" gives 2.
        assertEquals(1, AutofillHelpers.parseTextPathMidLine("sharp"));
        assertEquals(2, AutofillHelpers.parseTextPathMidLine("smooth"));
        assertEquals("Name is null",
                assertThrows(NullPointerException.class, () -> AutofillHelpers.parseTextPathMidLine(null)).getMessage());
        // Matching is case-sensitive, so "Sharp" is rejected.
        assertThrows(IllegalArgumentException.class, () -> AutofillHelpers.parseTextPathMidLine("Sharp"));
    }
}
