/*
 * Holds an arithmetic run of ints that may count up or down. The constructor stores the bounds
 * exactly as given and throws IllegalArgumentException for a step of 0.
 */
package util.range;

/**
 * The ints from first to last, step apart.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.last = endInclusive;
        this.step = step;
    }

    public boolean isEmpty() {
        // For example, 5 to 1 is not empty with step -1 but is empty with step 1.
        return step > 0 ? first > last : first < last;
    }
}
