/*
 * Text transformation whose all-caps mode can be turned on and off at runtime.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.text.method.TransformationMethod;

interface ToggleTransformation extends TransformationMethod {

    void setAllCaps(boolean val);
}
