/*
 * Shortens stack traces by collapsing runs of frames that repeat back to back, as in deep
 * recursion, while keeping up to maxRepeats copies of each run. trim returns the collapsed array
 * only when it is shorter, and otherwise the original.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** Reduces repetition in stack traces. */
public class StackTraceDeduplicator implements StackTraceTrimmer {

    private final int maxRepeats;

    public StackTraceDeduplicator(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    /**
     * Checks whether the block from prevRepeatEnd up to rightBorder appears again right after
     * rightBorder. It returns false if the second copy would run past the end. For example, with
     * length 7, prevRepeatEnd 4 and rightBorder 6, the check needs indices up to 8, so the result
     * is false.
     */
    private static boolean isRepeatingSequence(
            StackTraceElement[] newStackTrace,
            int prevRepeatEnd,
            int rightBorder) {
        int repeatLength = rightBorder - prevRepeatEnd;
        if (rightBorder + repeatLength > newStackTrace.length) {
            return false;
        }
        for (int i = 0; i < repeatLength; ++i) {
            if (!newStackTrace[prevRepeatEnd + i].equals(newStackTrace[rightBorder + i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collapse repeats beyond maxRepeats items to maxRepeats.
     */
    private static StackTraceElement[] collapseRepeats(
            StackTraceElement[] stackTrace,
            int maxRepeats) {
        // Maps each frame to the last index where it was read, using its position before any skip.
        Map<StackTraceElement, Integer> prevElements = new HashMap<>();
        StackTraceElement[] newStackTrace = new StackTraceElement[stackTrace.length];
        // repeatCount starts at 1 because the first copy of a block has already been written as
        // single frames.
        int newIndex = 0, repeatCount = 1;
        for (int i = 0; i < stackTrace.length; ++i) {
            StackTraceElement element = stackTrace[i];
            // Index of this element before skipping a repeated sequence.
            int elementIndex = i;

            Integer prevIndex = prevElements.get(element);
            // Example with maxRepeats 2 and the trace A B A B A B C. At index 2, the block A B
            // repeats, so it is copied and the count becomes 2. At index 4, it repeats again but
            // the count is already 2, so it is skipped. C is copied, giving A B A B C. With
            // maxRepeats 1, no repeat is ever copied.
            if (prevIndex != null && isRepeatingSequence(stackTrace, prevIndex, i)) {
                int repeatLength = i - prevIndex;
                if (repeatCount < maxRepeats) {
                    System.arraycopy(stackTrace, i, newStackTrace, newIndex, repeatLength);
                    newIndex += repeatLength;
                    ++repeatCount;
                }
                // The minus one allows for the loop's own ++i, so the next pass starts just after
                // the repeated block.
                i += repeatLength - 1;
            } else {
                newStackTrace[newIndex] = stackTrace[i];
                newIndex++;
                repeatCount = 1;
            }
            prevElements.put(element, elementIndex);
        }
        StackTraceElement[] resizedStackTrace = new StackTraceElement[newIndex];
        System.arraycopy(newStackTrace, 0, resizedStackTrace, 0, newIndex);
        return resizedStackTrace;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        StackTraceElement[] newStackTrace = collapseRepeats(stackTrace, maxRepeats);
        // When nothing was collapsed, the caller gets back the same array it passed in.
        return newStackTrace.length < stackTrace.length ? newStackTrace : stackTrace;
    }
}
