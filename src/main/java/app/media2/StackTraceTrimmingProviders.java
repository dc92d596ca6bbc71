/*
 * Serves two roles set by its constructor: as a Crashlytics StackTraceTrimmingStrategy it trims
 * traces by mode and limit, and as a javax.inject Provider it returns an object chosen by limit
 * alone. The no-argument and array constructors all set mode 0 and differ only in limit, 0 to 3,
 * which picks what get returns; the two-int constructor sets both fields directly.
 */
package app.media2;

import javax.inject.Provider;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StackTraceTrimmingProviders implements Provider, StackTraceTrimmingStrategy {
    public final int mode;
    public final int limit;

    // Mode 1 keeps the head and tail of the trace; any other mode collapses repeated cycles.
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] arr) {
        switch (this.mode) {
            default:
                StackTraceElement[] elements = arr;
                // Here limit caps how many copies of a repeated run are kept: the first occurrence
                // plus limit - 1 repeats.
                int endIngoredElements = this.limit;
                // Maps each element to the index where it was last seen; a hit marks a possible
                // cycle running from that index up to i.
                Map<StackTraceElement, Integer> indexForElement = new HashMap<>();
                StackTraceElement[] buffer = new StackTraceElement[elements.length];
                int bufferPos = 0;
                int cycleCount = 1;
                int i = 0;
                while (i < elements.length) {
                    StackTraceElement element = elements[i];
                    Integer oldIdx = indexForElement.get(element);
                    int lastIdx = i;
                    if (oldIdx != null) {
                        int cycleBeginFirstIdx = oldIdx.intValue();
                        int cycleLength = i - cycleBeginFirstIdx;
                        boolean repeatsCycle = false;
                        // The candidate counts as a cycle only when a full further copy fits in
                        // the array and matches element by element.
                        if (i + cycleLength <= elements.length) {
                            repeatsCycle = true;
                            int j = 0;
                            while (true) {
                                if (j >= cycleLength) {
                                    break;
                                } else if (!elements[cycleBeginFirstIdx + j].equals(elements[i + j])) {
                                    repeatsCycle = false;
                                    break;
                                } else {
                                    j++;
                                }
                            }
                        }
                        // Tracing A B A B A B C with limit 2: A and B are copied singly, the run
                        // at index 2 repeats 0..1 and is copied as cycleCount becomes 2, the run
                        // at 4 repeats again and is skipped, and C is copied, giving A B A B C.
                        if (repeatsCycle) {
                            int cycleLength2 = i - oldIdx.intValue();
                            if (cycleCount < endIngoredElements) {
                                System.arraycopy(elements, i, buffer, bufferPos, cycleLength2);
                                bufferPos += cycleLength2;
                                cycleCount++;
                            }
                            // The whole repeated run is consumed, copied or not, so scanning
                            // resumes right after it; a non-repeating element resets the count to
                            // 1.
                            lastIdx = i + cycleLength2 - 1;
                        } else {
                            cycleCount = 1;
                            buffer[bufferPos] = elements[i];
                            bufferPos++;
                        }
                    } else {
                        cycleCount = 1;
                        buffer[bufferPos] = elements[i];
                        bufferPos++;
                    }
                    // Only the first element of a consumed run is re-indexed; the others keep
                    // their earlier positions.
                    indexForElement.put(element, Integer.valueOf(i));
                    i = lastIdx + 1;
                }
                StackTraceElement[] bufferCopy = new StackTraceElement[bufferPos];
                System.arraycopy(buffer, 0, bufferCopy, 0, bufferPos);
                if (bufferPos < elements.length) {
                    return bufferCopy;
                }
                return elements;
            case 1:
                // Keeps the first limit - limit/2 elements and the last limit/2: with limit 5 and
                // 20 elements, indices 0 to 2 and 18 to 19 survive.
                if (arr.length > this.limit) {
                    int endIngoredElements2 = this.limit / 2;
                    int beginIngoredElements = this.limit - endIngoredElements2;
                    StackTraceElement[] buffer2 = new StackTraceElement[this.limit];
                    System.arraycopy(arr, 0, buffer2, 0, beginIngoredElements);
                    System.arraycopy(arr, arr.length - endIngoredElements2, buffer2, beginIngoredElements, endIngoredElements2);
                    return buffer2;
                }
                return arr;
        }
    }

    public StackTraceTrimmingProviders() {
        mode = 0;
        limit = 0;
    }

    public StackTraceTrimmingProviders(byte[] bytes) {
        mode = 0;
        limit = 1;
    }

    public StackTraceTrimmingProviders(char[] chars) {
        mode = 0;
        limit = 2;
    }

    @Override
    public Object get() {
        // Chooses by limit and ignores mode; each executor case creates a new single-thread
        // executor per call.
        switch (limit) {
            case 0:
                ExecutorService service = Executors.newSingleThreadExecutor(ThreadFactories.primaryThreadFactory);
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            case 1:
                ExecutorService service2 = Executors.newSingleThreadExecutor(ThreadFactories.secondaryThreadFactory);
                Objects.requireNonNull(service2, "Cannot return null from a non-@Nullable @Provides method");
                return service2;
            case 2:
                return new ProvidedObject();
            default:
                return new DefaultProvidedObject();
        }
    }

    public StackTraceTrimmingProviders(short[] shorts) {
        mode = 0;
        limit = 3;
    }

    public StackTraceTrimmingProviders(int num, int i) {
        mode = i;
        // Both branches store num, so limit is num and mode is i for any i.
        if (i != 2) {
            limit = num;
            return;
        }
        limit = num;
    }
}
