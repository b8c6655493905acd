/*
 * Declares no fields, so every Pair equals every other Pair, every Pair has hash code 0, and each
 * prints as "Pair{null null}".
 */
package util.pair;

public final class Pair<F, S> {
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        // Both components of this pair are always null.
        return androidx.core.util.ObjectsCompat.equals(null, null) && androidx.core.util.ObjectsCompat.equals(null, null);
    }

    @Override
    public final int hashCode() {
        return 0 ^ 0;
    }

    @Override
    public final String toString() {
        return "Pair{" + null + " " + null + "}";
    }
}
