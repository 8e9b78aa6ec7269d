/*
 * A frame whose loading, empty and error layouts are inflated up front and whose content is the
 * last other child left by inflation, with one view shown per state.
 */
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.is.android.R;

/**
 * Stand-in for MultiStateView (com.kennyc:multistateview, not served here): a frame holding a content
 * view (its child in XML) and loading, empty and error views (layouts named by the msv_* attributes);
 * only the view of the current state shows.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_UNKNOWN = -1;
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private int viewState;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        LayoutInflater inflater = LayoutInflater.from(context);
        loadingView = inflateState(inflater, a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        emptyView = inflateState(inflater, a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        errorView = inflateState(inflater, a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    private View inflateState(LayoutInflater inflater, int layout) {
        if (layout == 0) return null;
        View v = inflater.inflate(layout, this, false);
        super.addView(v, -1, v.getLayoutParams());
        return v;
    }

    /**
     * The content view is picked only here, from children inflated from XML; unlike the library,
     * which also takes it in addView, a child added in code later never becomes content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != emptyView && child != errorView) contentView = child;
        }
        setViewState(viewState);
    }

    @Nullable
    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_LOADING: return loadingView;
            case VIEW_STATE_EMPTY: return emptyView;
            case VIEW_STATE_ERROR: return errorView;
            case VIEW_STATE_CONTENT: return contentView;
            default: return null;
        }
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        show(contentView, state == VIEW_STATE_CONTENT);
        show(loadingView, state == VIEW_STATE_LOADING);
        show(emptyView, state == VIEW_STATE_EMPTY);
        show(errorView, state == VIEW_STATE_ERROR);
    }

    private static void show(View v, boolean visible) {
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
