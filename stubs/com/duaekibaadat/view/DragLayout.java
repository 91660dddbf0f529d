/*
 * Stand-in for an outside class that the screens name only as an unused field type.
 */
package com.duaekibaadat.view;

public class DragLayout {
}
