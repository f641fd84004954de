/*
 * TextSetter that only writes a fixed log line each time it is applied; it neither reads nor
 * changes the edit text and value it receives.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.widget.EditText;

import pl.lorletix.yanosik.mobi.android.common.ui.views.TextSetter;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Logs the back key pressed while typing in search
 */
class ImeBackListener implements TextSetter {

  final DashboardActivity activity;

  ImeBackListener(DashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void apply(EditText editText, String value) {
    Logger.logInfo("DashboardActivity - searchInput onImeBack");
  }
}
