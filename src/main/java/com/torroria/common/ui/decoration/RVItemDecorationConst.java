/*
 * Layout mode codes for item decorations: horizontal 0, vertical 1, grid 2, unknown -1.
 */
package com.torroria.common.ui.decoration;

public final class RVItemDecorationConst {
    public static final int MODE_UNKNOWN = -1;

    public static final int MODE_HORIZONTAL = 0;
    public static final int MODE_VERTICAL = 1;
    public static final int MODE_GRID = 2;

}
