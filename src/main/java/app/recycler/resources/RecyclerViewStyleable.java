/*
 * Pairs the RecyclerView attribute array with index constants into it. Each RecyclerView_* int is
 * the position of the matching attribute in that array, so reading an obtained TypedArray at that
 * index yields that attribute.
 */
package app.recycler.resources;

public final class RecyclerViewStyleable {
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;
    /**
     * The order of entries carries meaning. orientation, clipToPadding and descendantFocusability
     * sit at 0 to 2, and the nine RecyclerAttrIds entries follow at 3 to 11. For example,
     * RecyclerView_spanCount is 10, the eleventh entry, which is RecyclerAttrIds.spanCount. Moving
     * an entry without renumbering its constant makes reads return a different attribute.
     */
    public static final int[] RecyclerView =
            new int[]{
                    android.R.attr.orientation,
                    android.R.attr.clipToPadding,
                    android.R.attr.descendantFocusability,
                    RecyclerAttrIds.fastScrollEnabled,
                    RecyclerAttrIds.fastScrollHorizontalThumbDrawable,
                    RecyclerAttrIds.fastScrollHorizontalTrackDrawable,
                    RecyclerAttrIds.fastScrollVerticalThumbDrawable,
                    RecyclerAttrIds.fastScrollVerticalTrackDrawable,
                    RecyclerAttrIds.layoutManager,
                    RecyclerAttrIds.reverseLayout,
                    RecyclerAttrIds.spanCount,
                    RecyclerAttrIds.stackFromEnd,
            };
}
