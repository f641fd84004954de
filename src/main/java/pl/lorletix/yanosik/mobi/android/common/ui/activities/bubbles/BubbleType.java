package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

/**
 * A lower priority number sorts first and wins when several bubbles are visible. HIGHWAY(1) beats
 * AUTOSTOP(2).
 */
public enum BubbleType
{
	HIGHWAY(1),
	AUTOSTOP(2),
	ROUTE_POI(3);
	
	private int priority;
	
	private BubbleType(int priority) {
		this.priority = priority;
	}
	
	public int getPriority() {
		return priority;
	}
}
