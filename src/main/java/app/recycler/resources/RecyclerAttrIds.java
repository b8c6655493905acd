/*
 * Holds int attribute ids used by RecyclerView styling, all set in the static initializer. Because
 * these fields are not compile-time constants, classes that use them, such as
 * RecyclerViewStyleable, read the values when this class initializes instead of copying them in.
 * Changing a value here therefore reaches those users without recompiling them.
 */
package app.recycler.resources;

public final class RecyclerAttrIds {
    public static final int recyclerViewStyle;
    public static final int fastScrollEnabled;
    public static final int fastScrollHorizontalThumbDrawable;
    public static final int fastScrollHorizontalTrackDrawable;
    public static final int fastScrollVerticalThumbDrawable;
    public static final int fastScrollVerticalTrackDrawable;
    public static final int layoutManager;
    public static final int reverseLayout;
    public static final int spanCount;
    public static final int stackFromEnd;

    static {
        recyclerViewStyle = 2130969485;
        fastScrollEnabled = 2130969040;
        fastScrollHorizontalThumbDrawable = 2130969041;
        fastScrollHorizontalTrackDrawable = 2130969042;
        fastScrollVerticalThumbDrawable = 2130969043;
        fastScrollVerticalTrackDrawable = 2130969044;
        layoutManager = 2130969192;
        reverseLayout = 2130969491;
        spanCount = 2130969547;
        stackFromEnd = 2130969558;
    }
}
