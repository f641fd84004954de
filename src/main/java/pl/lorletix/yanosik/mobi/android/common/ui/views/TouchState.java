/*
 * Three touch phases: idle, finger down and dragging.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

enum TouchState {
    IDLE, DOWN, DRAGGING;
}
