/*
 * Forwards a group collapse to NotesActivityNew.setGroupExpanded with false;
 * NotesGroupExpandListener does the same with true.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.widget.ExpandableListView;

class NotesGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

	final NotesActivityNew activity;
	
	NotesGroupCollapseListener(NotesActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGroupCollapse(int groupPosition) {
		activity.setGroupExpanded(groupPosition, false);
	}
	
}
