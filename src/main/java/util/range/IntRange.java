/*
 * Represents a closed integer range with step 1 on top of IntProgression's first and last, using
 * value equality under which every empty range equals every other.
 */
package util.range;

public final class IntRange extends IntProgression {
    /**
     * Empty because first, 1, exceeds last, 0.
     */
    public static final IntRange EMPTY=new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public final boolean contains(int value) {
        return first <= value && value <= last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Fields are compared unless both ranges are empty; for example, 5..1 equals 1..0.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange intRange = (IntRange) other;
                if (first != intRange.first || last != intRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 3..5 hashes to 31*3+5 = 98; empty ranges all return -1 to match equals.
        return (31 * first) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append("..");
        sb.append(last);
        return sb.toString();
    }

}
