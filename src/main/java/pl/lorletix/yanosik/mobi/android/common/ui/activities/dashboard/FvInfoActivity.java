/*
 * Lists the stored invoice-data records from FvInfo and lets the user open, add or remove them.
 * The activity's items list is the same list the adapter displays, so reloadItems refills it from
 * fv.json and notifies the adapter. This happens on every resume and after a confirmed removal.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class FvInfoActivity extends BasePreferenceActivity {

    private FvInfoAdapter adapter;
    private List<FvInfo> items = new ArrayList<FvInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs.
        firstRunDone = true;
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_fv_info);
        setTitle(StringResources.fv_info_title);
        // The adapter is given the items list itself. Filling or clearing that list later changes
        // what the ListView shows once notifyDataSetChanged is called.
        adapter = new FvInfoAdapter(this, this, items);
        items.addAll(FvInfo.loadAll());
        Logger.logInfo("FVInfoActivity - items: " + items.toString());
        final ListView list = (ListView) findViewById(ViewIds.fvinfo_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new FvItemClickListener(this));
        findViewById(ViewIds.fvinfo_button_new).setOnClickListener(new FvAddClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads so that records added or changed in other screens appear on return. On first
        // start this repeats the load just done in onCreate.
        reloadItems();
    }

    public void reloadItems() {
        items.clear();
        items.addAll(FvInfo.loadAll());
        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog is not cancelable, so only OK, which removes the record and reloads, or Cancel
     * can close it.
     */
    public void confirmRemove(final FvInfo item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringResources.fv_remove_dialog_description)
                .setTitle(StringResources.fv_remove_dialog_title);
        builder.setPositiveButton(android.R.string.ok, new FvRemoveConfirmListener(this, item));
        builder.setNegativeButton(android.R.string.cancel, new FvRemoveCancelListener(this));
        builder.setCancelable(false);
        builder.show();
    }

}
