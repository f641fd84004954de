/*
 * Forwards a group expand to NotesActivityNew.setGroupExpanded with true, the counterpart of
 * NotesGroupCollapseListener.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.widget.ExpandableListView;

class NotesGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final NotesActivityNew activity;
	
	NotesGroupExpandListener(NotesActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGroupExpand(int groupPosition) {
		activity.setGroupExpanded(groupPosition, true);
	}
	
}
