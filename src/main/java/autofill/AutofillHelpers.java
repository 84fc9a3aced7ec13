/*
 * Stateless static helpers: protobuf size sums, hash and string-building shortcuts, a one-entry
 * map, null-check failures that throw NullPointerException, closing for closables and executor
 * services, and a name-to-number parse. None of these methods calls another. AutofillField and
 * ParsedAutofillRequest finish their toString output through appendAndBuild.
 */
package autofill;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import resources.ClosableResource;

import runtime.Intrinsics;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.onekeepassmobile.R;
import com.onekeepassmobile.passkey.PasskeyProviderService;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class AutofillHelpers {
    /**
     * Adds the encoded size of tag number i, as protobuf counts it, to two sizes the caller has
     * already computed.
     */
    public static int varintSizeSum(int i, int i2, int i3) {
        return CodedOutputStream.computeTagSize(i) + i2 + i3;
    }

    /**
     * Adds the varint length of i, read as an unsigned 32-bit value, to three sizes. For example,
     * 300 takes 2 bytes, so (300, 1, 2, 3) returns 8.
     */
    public static int varintSizeSum4(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    /**
     * Shifts the string's hash by i and then scales it by i2, one step of a 31-based running hash:
     * (h, 31, s) gives (s.hashCode() + h) * 31. Overflow wraps silently.
     */
    public static int hashScaled(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Appends in the order str, i, str2, i2. For example, (1, 2, "x=", ", y=") gives "x=1, y=2".
     */
    public static String concatIntsAndStrings(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String concatIntAndStrings(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatLong(long j, String str) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String getServiceLabel(PasskeyProviderService passkeyProviderService) {
        // Reads the service's label through its resources.
        return passkeyProviderService.getString(R.string.passkey_service_label);
    }

    public static String concatClass(Class cls, String str) {
        return new StringBuilder(str).append(cls).toString();
    }

    /**
     * Appends both strings to the builder passed in, which changes it, then returns the whole
     * text. A null str appends the text null.
     */
    public static String appendAndBuild(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder buildIntSequence(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static Map mapOf(String str, String str2) {
        return MapsKt.mapOf(new Pair(str, str2));
    }

    /**
     * Any i other than 0 returns without effect. A value of 0 throws a NullPointerException that
     * is passed through Intrinsics.sanitizeStackTrace first.
     */
    public static void throwIfZeroNull(int i) {
        if (i == 0) {
            NullPointerException nullPointerException = new NullPointerException();
            Intrinsics.sanitizeStackTrace(nullPointerException, Intrinsics.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * When i is 0, the message names the first caller outside Intrinsics. For example, parameter
     * ctx of Foo.bar gives "Parameter specified as non-null is null: method Foo.bar, parameter
     * ctx".
     */
    public static void throwParameterNotNull(int i, String parameterName) {
        if (i == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = Intrinsics.class.getName();
            // Skip ahead to the checker's frames, then past them to the calling method.
            int frame = 0;
            while (!stackTrace[frame].getClassName().equals(name)) {
                frame++;
            }
            while (stackTrace[frame].getClassName().equals(name)) {
                frame++;
            }
            StackTraceElement stackTraceElement = stackTrace[frame];
            String message = "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "."
                    + stackTraceElement.getMethodName() + ", parameter " + parameterName;
            NullPointerException nullPointerException = new NullPointerException(message);
            Intrinsics.sanitizeStackTrace(nullPointerException, Intrinsics.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * Chooses a closing path by kind: AutoCloseable instances close directly, executor services
     * are shut down and awaited, and anything else raises IllegalArgumentException.
     */
    public static void closeResource(ClosableResource closableResource) throws Exception {
        if (closableResource instanceof AutoCloseable) {
            closableResource.close();
            return;
        }
        if (!(closableResource instanceof ExecutorService)) {
            throw new IllegalArgumentException();
        }
        ExecutorService executorService = (ExecutorService) closableResource;
        // The common ForkJoinPool is skipped entirely, since shutting it down has no effect.
        if (executorService != ForkJoinPool.commonPool()) {
            boolean isTerminated = executorService.isTerminated();
            if (isTerminated) {
                return;
            }
            executorService.shutdown();
            // Wait until terminated; on the first interrupt force a shutdown and restore the flag afterwards.
            boolean interrupted = false;
            while (!isTerminated) {
                try {
                    // Each wait lasts up to one day and the loop repeats until the pool
                    // terminates, so this call blocks for as long as tasks keep running.
                    isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException unused) {
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Only a non-null argument throws; null returns quietly.
     */
    public static void throwClassCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Maps "sharp" to 1 and "smooth" to 2, matching case-sensitively. Null throws
     * NullPointerException, and any other name throws IllegalArgumentException whose message ends
     * with that name.
     */
    public static int parseTextPathMidLine(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("sharp")) {
            return 1;
        }
        if (name.equals("smooth")) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant com.horcrux.svg.TextProperties.TextPathMidLine.".concat(name));
    }
}
