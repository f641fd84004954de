/*
 * Maps a boolean to a mode: true matches AUTOSTOP's stored flag and returns it, and false returns
 * the other constant.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum NavigationMode {
	AUTOSTOP(true),
	YANOSIK(false);
	
	private boolean autostop;
	
	private NavigationMode(boolean autostop) {
		this.autostop = autostop;
	}
	
	public static NavigationMode fromFlag(boolean flag) {
		if(AUTOSTOP.autostop == flag) {
			return AUTOSTOP;
		}
		return YANOSIK;
	}
}
