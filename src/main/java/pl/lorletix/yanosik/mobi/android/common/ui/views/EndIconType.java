/*
 * Which action the search field's end icon performs: voice input or clearing the text.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

enum EndIconType {
    VOICE_INPUT,
    CLEAR_CONTENT
}
