/*
 * Direction in which SwipeTouchListener lets a view be dragged.
 */
package app.util;

public enum SwipeDirection {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
