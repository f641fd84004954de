/*
 * When run, applies the activity's stored tags to the tags spinner; while tags is null the run
 * does nothing, so the spinner keeps its current selection.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

class SelectionRunnable implements Runnable {

	final NoteAddCustomerServiceConnection owner;
	
	SelectionRunnable(NoteAddCustomerServiceConnection owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if(owner.activity.tags != null){
			owner.activity.tagsSpinner.setSelection(owner.activity.tags);
		}
		
	}
}
