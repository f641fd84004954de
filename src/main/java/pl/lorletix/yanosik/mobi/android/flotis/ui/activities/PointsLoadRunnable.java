/*
 * When run, builds the points list's adapters from the given customers: a NotePointAdapter over
 * the list, wrapped by a sectioned PointsAdapter whose header labels come from
 * SectionTitleProvider. The result is set on the activity's list view and stored on the activity.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotePointAdapter;
import pl.lorletix.yanosik.mobi.android.flotis.ui.labels.PointsAdapter;

class PointsLoadRunnable implements Runnable {

	final NotePointsActivity activity;
	
	/**
	 * The raw customer list is passed unchanged to the note point adapter.
	 */
	private final List customers;
	
	PointsLoadRunnable(NotePointsActivity activity, List customers){
		this.activity = activity;	
		this.customers = customers;		
	}
	
	@Override
	public void run() {
		activity.pointsProvider = new NotePointAdapter(activity.context, R.layout.list_point_item, customers);

        // The provider gets this runnable and reaches the activity through its activity field to
        // read strings.
        SectionTitleProvider sectionProvider = new SectionTitleProvider(this);
        activity.pointsAdapter = new PointsAdapter<>(activity.context, activity.pointsProvider, R.layout.section_header, R.id.title, sectionProvider);
        activity.pointsList.setAdapter(activity.pointsAdapter);		
	}
	
	
}
