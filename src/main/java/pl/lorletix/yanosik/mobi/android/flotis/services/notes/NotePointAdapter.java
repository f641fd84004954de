/*
 * Shows customer points as list rows: for each position it inflates the row layout given to the
 * constructor, then fills in the customer's name, a fixed note icon, a checked or normal
 * background picked by the customer's selected flag, and the address. getItem reads the customer
 * from the list passed to the constructor, and a null item leaves the row unfilled.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.flotis.R;

public class NotePointAdapter extends ArrayAdapter<CustomerInfo> {
	
	private int layoutResId;
	private LayoutInflater inflater;
	
	public NotePointAdapter(Context context, int layoutId, List<CustomerInfo> locations){
		super(context, layoutId, locations);
		this.layoutResId = layoutId;
		this.inflater = LayoutInflater.from(context);
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      	// Each call inflates a new row with no parent; convertView is not read, so no state
      	// carries over from an earlier row.
      	RelativeLayout view = (RelativeLayout)this.inflater.inflate(this.layoutResId, null);
     	CustomerInfo element = this.getItem(position);
    	if (element!=null){
    		((TextView)view.findViewById(R.id.point_name)).setText(element.getName());
    		((ImageView)view.findViewById(R.id.note_image)).setImageResource(R.drawable.note_customer);
    		
    		if (element.getSelected()){
    			view.findViewById(R.id.point_item_layout).setBackgroundResource(R.drawable.map_button_background_checked);
    		}else{
    			view.findViewById(R.id.point_item_layout).setBackgroundResource(R.drawable.map_button_background_normal);
    		}
    		
    		((TextView)view.findViewById(R.id.point_adress)).setText(element.getAddress().replace(",", " "));

    		
    	}
 
        return view;
    }

}
