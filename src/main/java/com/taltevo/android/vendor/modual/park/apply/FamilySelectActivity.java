package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the user's families (passed as the JSON of the family list answer); the index of
 * the choice goes back under "key_owner_id". The current choice is checked.
 */
public class FamilySelectActivity extends BaseFragmentActivity {

    public static final String KEY_OWNER_ID = "key_owner_id";

    public static void actionActivity(Activity activity, String json, int position, int requestCode) {
        Intent intent = new Intent(activity, FamilySelectActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_list);
        setTitle("选择家庭");
        ListUserFamilyByCommunityIdRestResponse response = GsonHelper.fromJson(getIntent().getStringExtra("json"), ListUserFamilyByCommunityIdRestResponse.class);
        List<String> names = new ArrayList<>();
        if (response != null && response.getResponse() != null && response.getResponse().getDtos() != null) {
            for (FamilyDTO dto : response.getResponse().getDtos()) {
                names.add(dto == null || dto.getName() == null ? "" : dto.getName());
            }
        }
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        int position = getIntent().getIntExtra("position", 0);
        if (position >= 0 && position < names.size()) {
            listView.setItemChecked(position, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(KEY_OWNER_ID, position);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
