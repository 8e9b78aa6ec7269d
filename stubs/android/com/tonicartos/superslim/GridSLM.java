/*
 * Stand-in for SuperSLIM's GridSLM (com.tonicartos:superslim, not served here): only the layout
 * parameters of a sectioned list's rows, as the adapters set them. LayoutManager lays the rows out
 * one under the other.
 */
package com.tonicartos.superslim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class GridSLM {

    public static final int ID = 2;

    public static class LayoutParams extends RecyclerView.LayoutParams {

        public static final int HEADER_INLINE = 0x01;
        public static final int HEADER_OVERLAY = 0x08;

        private int headerDisplay = HEADER_INLINE;
        private int slm = LinearSLM.ID;
        private int firstPosition;
        private int columnWidth = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                LayoutParams other = (LayoutParams) source;
                headerDisplay = other.headerDisplay;
                slm = other.slm;
                firstPosition = other.firstPosition;
                columnWidth = other.columnWidth;
            }
        }

        public static LayoutParams from(ViewGroup.LayoutParams params) {
            if (params == null) return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams(params);
        }

        public boolean isHeaderInline() {
            return (headerDisplay & HEADER_INLINE) != 0;
        }

        public boolean isHeaderOverlay() {
            return (headerDisplay & HEADER_OVERLAY) != 0;
        }

        public void setHeaderDisplay(int headerDisplay) {
            this.headerDisplay = headerDisplay;
        }

        public void setSlm(int slm) {
            this.slm = slm;
        }

        public int getSlm() {
            return slm;
        }

        public void setFirstPosition(int firstPosition) {
            this.firstPosition = firstPosition;
        }

        public int getFirstPosition() {
            return firstPosition;
        }

        /**
         * Here the width is only stored (and copied by the copy constructor); nothing reads it, so
         * rows are laid out one per line, whereas SuperSLIM's GridSLM uses the column width to
         * work out how many rows fit side by side in a grid.
         */
        public void setColumnWidth(int columnWidth) {
            this.columnWidth = columnWidth;
        }
    }
}
