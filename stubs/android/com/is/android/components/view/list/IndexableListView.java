package com.is.android.components.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for IndexableListView (the list with an alphabetical index down its side, a library view that no
 * registry here serves): a ListView whose index bar, always shown, lists the sections of its adapter (a
 * SectionIndexer) and jumps to the section touched.
 */
public class IndexableListView extends ListView {

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFastScrollEnabled(true);
        setFastScrollAlwaysVisible(true);
    }
}
