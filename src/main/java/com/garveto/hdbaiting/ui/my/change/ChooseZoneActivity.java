/*
 * Lists the R.array.zones strings, returns the tapped one under EXTRA_ZONE with RESULT_OK, and
 * then finishes; PhoneLoginFragment shows the result in its zone label.
 */
package com.garveto.hdbaiting.ui.my.change;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garveto.hdbaiting.R;

public class ChooseZoneActivity extends ListActivity {
    public static final String EXTRA_ZONE = "zone";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.zones)));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The item is the zone string itself, so position 1 returned "+852" in the login test.
        // Backing out returns no data.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ZONE, (String) l.getItemAtPosition(position)));
        finish();
    }
}
