/*
 * Each quadrant carries a fixed colour. next follows declaration order, so reordering the
 * constants changes both next and every ordinal.
 */
package app.todo.data;

/**
 * The four quadrants in the order the app walks them; the stored text is the constant's name.
 */
public enum Priority {
    URGENT_AND_IMPORTANT(0xFFE5484D),
    URGENT_AND_NOT_IMPORTANT(0xFFF29D38),
    NOT_URGENT_AND_IMPORTANT(0xFF3E7BFA),
    NOT_URGENT_AND_NOT_IMPORTANT(0xFF30A46C);

    private final int color;

    Priority(int color) {
        this.color = color;
    }

    /**
     * The quadrant's colour as an ARGB value, for views and remote views alike.
     */
    public int color() {
        return this.color;
    }

    /**
     * The following priority; the last one wraps round to the first.
     */
    public Priority next() {
        Priority[] all = values();
        // NOT_URGENT_AND_NOT_IMPORTANT has ordinal 3, and (3 + 1) % 4 = 0 gives
        // URGENT_AND_IMPORTANT.
        return all[(ordinal() + 1) % all.length];
    }
}
