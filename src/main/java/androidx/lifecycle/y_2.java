package androidx.lifecycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;


/**
 * Instances work in one of two modes fixed by the constructor: a = 3 keeps a String in b, a = 2
 * keeps an ArrayList in b.
 */
public final class y_2 {
    public final int a;
    public Object b;

    public y_2(String str) {
        this.a = 3;
        this.b = str;
    }

    /**
     * a, c and d cast b to ArrayList, so they work only on instances built with the int
     * constructor.
     */
    public final void a(Object obj) {
        ((ArrayList) this.b).add(obj);
    }

    public final int c() {
        return ((ArrayList) this.b).size();
    }

    public final Object[] d(Object[] objArr) {
        return ((ArrayList) this.b).toArray(objArr);
    }

    /**
     * Appends every element of an array, Collection, Iterable or Iterator. Null and empty arrays
     * add nothing; any other type throws UnsupportedOperationException.
     */
    public final void b(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length <= 0) {
                return;
            }
            ((ArrayList) this.b).ensureCapacity(((ArrayList) this.b).size() + objArr.length);
            Collections.addAll((ArrayList) this.b, objArr);
            return;
        }
        // Collection is tested before Iterable so that Collections take the bulk addAll path.
        if (obj instanceof Collection) {
            ((ArrayList) this.b).addAll((Collection) obj);
            return;
        }
        if (obj instanceof Iterable) {
            Iterator it = ((Iterable) obj).iterator();
            while (it.hasNext()) {
                a(it.next());
            }
            return;
        }
        if (!(obj instanceof Iterator)) {
            throw new UnsupportedOperationException(new StringBuilder("Don't know how to spread ").append(obj.getClass()).toString());
        }
        Iterator it2 = (Iterator) obj;
        while (it2.hasNext()) {
            a(it2.next());
        }
    }

    public y_2(int i) {
        this.a = 2;
        this.b = new ArrayList(i);
    }

    @Override
    public final String toString() {
        // Mode 2 has no text of its own, so it falls back to Object.toString.
        switch (this.a) {
            case 2:
                return super.toString();
            default:
                return (String) this.b;
        }
    }
}
