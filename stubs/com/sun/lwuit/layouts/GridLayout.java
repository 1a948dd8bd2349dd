/*
 * Stand-in for LWUIT's GridLayout: equal cells, row by row; rows are added when more components
 * are added than rows x columns.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;

import java.util.Vector;

public class GridLayout extends Layout {

    private final int rows;
    private final int columns;

    public GridLayout(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public void layoutContainer(Vector components, int x, int y, int width, int height) {
        int rowCount = Math.max(rows, (components.size() + columns - 1) / columns);
        int cellWidth = width / columns;
        int cellHeight = height / rowCount;
        for (int i = 0; i < components.size(); i++) {
            ((Component) components.elementAt(i)).setBounds(x + i % columns * cellWidth,
                    y + i / columns * cellHeight, cellWidth, cellHeight);
        }
    }
}
