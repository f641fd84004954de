/*
 * Item-click listener that holds the MainControlPanel it was built for; the panel creates one with
 * itself as the argument when the panel is constructed.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views;

import android.view.View;
import android.widget.AdapterView;

class MainPanelItemClickListener implements AdapterView.OnItemClickListener {
    final MainControlPanel panel;

    MainPanelItemClickListener(MainControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
