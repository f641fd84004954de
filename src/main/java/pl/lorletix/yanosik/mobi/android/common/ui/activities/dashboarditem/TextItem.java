/*
 * Holds a fixed line of text for the dashboard and always reports itself as text only.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem;

public class TextItem implements DashboardItem {

	private final String text;

	public TextItem(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public boolean isTextOnly() {
		return true;
	}

}
