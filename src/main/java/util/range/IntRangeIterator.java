/*
 * Walks from start toward end in steps of step and yields end last; hasNext turns false once end
 * has been returned.
 */
package util.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean inRange;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step=step;
        this.last=end;
        // An empty progression, such as start 1, end 0, step 1, begins with inRange false and next
        // set to end.
        boolean z=step > 0 ? start<=end : start>=end;
        this.inRange=z;
        this.next=z ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return inRange;
    }

    @Override
    public final int nextInt() {
        int ret=next;
        int last = this.last;
        // Example: for 1, 3, step 1 it returns 1, 2, 3 and clears inRange at 3, so a further call
        // finds next still equal to last and throws. End must be reachable from start in whole
        // steps, or this check never matches.
        if (ret==last) {
            if (!inRange) {
                throw new NoSuchElementException();
            }
            inRange=false;
        } else {
            this.next=ret + step;
        }
        return ret;
    }
}
