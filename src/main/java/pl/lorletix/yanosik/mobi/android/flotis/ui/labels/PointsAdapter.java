/*
 * Presents a sectioned list over an existing ArrayAdapter. buildRows maps each visible row to
 * either a header label or an index in the wrapped adapter. Every adapter query looks up that
 * mapping and either answers for a header itself or delegates to the wrapped adapter. The mapping
 * is rebuilt only in the constructor and in notifyDataSetChanged, so changes to the wrapped
 * adapter show only after this adapter's notifyDataSetChanged is called.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.labels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an ArrayAdapter and puts a section header row before each run of items whose label, as
 * given by the formatter, differs from the label of the item before. Positions count the header
 * rows too; a header row has no item and cannot be clicked.
 */
public class PointsAdapter<T> extends BaseAdapter {

	private final ArrayAdapter<T> adapter;
	private final LayoutInflater inflater;
	private final int sectionLayoutId;
	private final int titleId;
	private final LabelFormatter<T> formatter;

	/**
	 * One entry per row: the header label for a header row, null for an item row.
	 */
	private List<String> headers = new ArrayList<String>();

	/**
	 * One entry per row: the position in the wrapped adapter, -1 for a header row.
	 */
	private List<Integer> positions = new ArrayList<Integer>();

	public PointsAdapter(Context context, ArrayAdapter<T> adapter, int sectionLayoutId, int titleId, LabelFormatter<T> formatter) {
		this.adapter = adapter;
		this.inflater = LayoutInflater.from(context);
		this.sectionLayoutId = sectionLayoutId;
		this.titleId = titleId;
		this.formatter = formatter;
		buildRows();
	}

	/**
	 * Example: labels A, A, B give rows [header A, item 0, item 1, header B, item 2]. That is a
	 * count of 5, with positions [-1, 0, 1, -1, 2] and headers [A, null, null, B, null].
	 */
	private void buildRows() {
		headers = new ArrayList<String>();
		positions = new ArrayList<Integer>();
		String lastLabel = null;
		for (int i = 0; i < adapter.getCount(); i++) {
			String label = formatter.format(adapter.getItem(i));
			// The first item always gets a header, even when its label is null. Later labels are
			// compared null-safely, so a run of null labels shares one header.
			if (i == 0 || (label == null ? lastLabel != null : !label.equals(lastLabel))) {
				headers.add(label);
				positions.add(-1);
			}
			headers.add(null);
			positions.add(i);
			lastLabel = label;
		}
	}

	private boolean isHeader(int position) {
		// Any position outside 0 to getCount()-1 throws IndexOutOfBoundsException from the list.
		return positions.get(position) < 0;
	}

	@Override
	public void notifyDataSetChanged() {
		// Rebuilt before the base notification, so observers that query the adapter right away see
		// the new rows.
		buildRows();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return positions.size();
	}

	/**
	 * Returns null for a header row.
	 */
	@Override
	public T getItem(int position) {
		if (isHeader(position)) {
			return null;
		}
		return adapter.getItem(positions.get(position));
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids shift whenever headers appear or disappear
		// above a row.
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return !isHeader(position);
	}

	@Override
	public int getViewTypeCount() {
		// The wrapped adapter's types come first; the header type is the last one.
		return adapter.getViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		if (isHeader(position)) {
			// For example, a wrapped adapter with one type gives items type 0 and headers type 1.
			return adapter.getViewTypeCount();
		}
		return adapter.getItemViewType(positions.get(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (!isHeader(position)) {
			return adapter.getView(positions.get(position), convertView, parent);
		}

		View view = convertView;
		LabelHolder holder;
		// Only a view carrying a LabelHolder tag is reused as a header; any other convertView is
		// replaced by a freshly inflated section layout.
		if (view == null || !(view.getTag() instanceof LabelHolder)) {
			view = inflater.inflate(sectionLayoutId, parent, false);
			holder = new LabelHolder();
			holder.label = (TextView) view.findViewById(titleId);
			view.setTag(holder);
		} else {
			holder = (LabelHolder) view.getTag();
		}
		// A null label from the formatter is passed to setText, which TextView shows as empty
		// text.
		holder.label.setText(headers.get(position));
		return view;
	}
}
