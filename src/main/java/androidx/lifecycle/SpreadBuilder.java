/*
 * Collects elements into one list from single items and from spread sources, then copies them out
 * with toArray; the other kind of instance only carries a text for toString. A caller builds a
 * list instance with the int constructor, feeds it through add and addSpread in any mix, and reads
 * size or toArray at the end. The elements land in value in the order they were given.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;


/**
 * Instances work in one of two modes fixed by the constructor: mode 3 keeps a String in value,
 * mode 2 keeps an ArrayList in value.
 */
public final class SpreadBuilder {
    public final int mode;
    public Object value;

    public SpreadBuilder(String str) {
        this.mode = 3;
        this.value = str;
    }

    /**
     * add, size and toArray cast value to ArrayList, so they work only on instances built with the int
     * constructor.
     */
    public final void add(Object obj) {
        ((ArrayList) this.value).add(obj);
    }

    public final int size() {
        return ((ArrayList) this.value).size();
    }

    public final Object[] toArray(Object[] objArr) {
        return ((ArrayList) this.value).toArray(objArr);
    }

    /**
     * Appends every element of an array, Collection, Iterable or Iterator. Null and empty arrays
     * add nothing; any other type throws UnsupportedOperationException.
     */
    public final void addSpread(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length <= 0) {
                return;
            }
            ((ArrayList) this.value).ensureCapacity(((ArrayList) this.value).size() + objArr.length);
            Collections.addAll((ArrayList) this.value, objArr);
            return;
        }
        // Collection is tested before Iterable so that Collections take the bulk addAll path.
        if (obj instanceof Collection) {
            ((ArrayList) this.value).addAll((Collection) obj);
            return;
        }
        // Iterables that are not Collections are walked one element at a time through add.
        if (obj instanceof Iterable) {
            Iterator it = ((Iterable) obj).iterator();
            while (it.hasNext()) {
                add(it.next());
            }
            return;
        }
        // An Iterator is used up by this call, so spreading the same Iterator twice adds its
        // elements only the first time.
        if (!(obj instanceof Iterator)) {
            throw new UnsupportedOperationException(new StringBuilder("Don't know how to spread ").append(obj.getClass()).toString());
        }
        Iterator it2 = (Iterator) obj;
        while (it2.hasNext()) {
            add(it2.next());
        }
    }

    /**
     * The int is the list's starting capacity, not its size; size() starts at 0.
     */
    public SpreadBuilder(int i) {
        this.mode = 2;
        this.value = new ArrayList(i);
    }

    @Override
    public final String toString() {
        // Mode 2 has no text of its own, so it falls back to Object.toString.
        switch (this.mode) {
            case 2:
                return super.toString();
            default:
                return (String) this.value;
        }
    }
}
