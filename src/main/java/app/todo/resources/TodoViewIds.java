package app.todo.resources;

public final class TodoViewIds {
    public static final int appWidget;
    public static final int appWidgetParent;
    public static final int appbar;
    public static final int checkbox;
    public static final int checkboxParent;
    public static final int components_todo_item_cycle_position;
    public static final int content;
    public static final int contentParent;
    public static final int deleteIcon;
    public static final int deleteIndicator;
    public static final int deleteParent;
    public static final int deleteTips;
    public static final int emptyView;
    /**
     * A value changed here reaches other classes only after they are recompiled, because javac
     * inlines this constant at each use.
     */
    public static final int end = 2131296446;
    public static final int expandIndicator;
    public static final int expandParent;
    public static final int foldDim;
    public static final int foldInput;
    public static final int foldLayout;
    /**
     * Like end, this is inlined into callers.
     */
    public static final int inputConstraintLayout = 2131296499;
    public static final int itemParent;
    public static final int left = 2131296510;
    public static final int leftMenu;
    public static final int leftMenuIcon;
    public static final int leftMenuTips;
    public static final int listView;
    public static final int none = 2131296594;
    public static final int notUrgentAndImportant;
    public static final int notUrgentAndNotImportant;
    public static final int nuiEmptyView;
    public static final int nuiListView;
    public static final int nuniEmptyView;
    public static final int nuniListView;
    public static final int parent;
    public static final int priority;
    /**
     * priorityParent is inline while priority is assigned below. The two behave differently if
     * their values are edited without recompiling users.
     */
    public static final int priorityParent = 2131296630;
    public static final int progressBar;
    public static final int raiseIcon;
    public static final int raiseParent;
    public static final int raiseValue;
    public static final int recyclerView;
    public static final int right = 2131296643;
    public static final int rightMenu;
    public static final int rootView;
    public static final int start = 2131296716;
    public static final int statusPlaceHolder;
    /**
     * swipeLayout is an inline constant and is copied into callers at compile time.
     */
    public static final int swipeLayout = 2131296729;
    public static final int title;
    public static final int todoMatrix;
    public static final int todoType;
    public static final int todolist;
    public static final int uiEmptyView;
    public static final int uiListView;
    public static final int uniEmptyView;
    public static final int uniListView;
    public static final int urgentAndImportant;
    public static final int urgentAndNotImportant;
    public static final int viewPage2;
    public static final int widgetIcon;
    public static final int widgetParent;
    public static final int widgetTips;

    static {
        appWidget = 2131296336;
        appWidgetParent = 2131296337;
        appbar = 2131296338;
        checkbox = 2131296372;
        checkboxParent = 2131296373;
        components_todo_item_cycle_position = 2131296385;
        content = 2131296390;
        contentParent = 2131296392;
        deleteIcon = 2131296408;
        deleteIndicator = 2131296409;
        deleteParent = 2131296410;
        deleteTips = 2131296411;
        emptyView = 2131296445;
        expandIndicator = 2131296451;
        expandParent = 2131296452;
        foldDim = 2131296468;
        foldInput = 2131296469;
        foldLayout = 2131296470;
        itemParent = 2131296504;
        leftMenu = 2131296511;
        leftMenuIcon = 2131296512;
        leftMenuTips = 2131296513;
        listView = 2131296520;
        notUrgentAndImportant = 2131296597;
        notUrgentAndNotImportant = 2131296598;
        nuiEmptyView = 2131296602;
        nuiListView = 2131296603;
        nuniEmptyView = 2131296604;
        nuniListView = 2131296605;
        parent = 2131296615;
        priority = 2131296629;
        progressBar = 2131296632;
        raiseIcon = 2131296636;
        raiseParent = 2131296637;
        raiseValue = 2131296638;
        recyclerView = 2131296641;
        rightMenu = 2131296644;
        rootView = 2131296648;
        statusPlaceHolder = 2131296723;
        title = 2131296761;
        todoMatrix = 2131296765;
        todoType = 2131296766;
        todolist = 2131296767;
        uiEmptyView = 2131296780;
        uiListView = 2131296781;
        uniEmptyView = 2131296783;
        uniListView = 2131296784;
        urgentAndImportant = 2131296788;
        urgentAndNotImportant = 2131296789;
        viewPage2 = 2131296794;
        widgetIcon = 2131296804;
        widgetParent = 2131296805;
        // This is the last assignment in the block, which ends after it.
        widgetTips = 2131296806;
    }
}
