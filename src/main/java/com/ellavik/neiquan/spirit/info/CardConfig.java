/*
 * Fixed defaults for card display, plus swipe-state flags; nothing here is computed at runtime.
 */
package com.ellavik.neiquan.spirit.info;

/**
 * 卡片默认配置
 *
 */
public final class CardConfig {
    public static final int DEFAULT_SHOW_ITEM = 3;
    public static final float DEFAULT_SCALE = 0.1f;
    public static final int DEFAULT_TRANSLATE_Y = 14;
    public static final float DEFAULT_ROTATE_DEGREE = 15f;

    public static final int SWIPING_NONE    = 1;
    public static final int SWIPING_LEFT    = 1 << 2;
    public static final int SWIPING_RIGHT   = 1 << 3;
    /**
     * SWIPED values reuse 1 and 4, the same numbers as SWIPING_NONE and SWIPING_LEFT, so a stored
     * value must be read within its own group.
     */
    public static final int SWIPED_LEFT     = 1;
    public static final int SWIPED_RIGHT    = 1 << 2;
}
