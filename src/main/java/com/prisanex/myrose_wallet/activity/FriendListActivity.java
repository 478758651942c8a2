/*
 * Shows the friend list. onCreate sets up the app bar title and the back button by hand and asks a
 * FriendListImpl for the list, handing it this activity as its FriendListView. showFriendList
 * turns each FriendList into a row of name and email strings for a SimpleAdapter. The progress
 * methods show and hide one blocking dialog, kept in pd.
 */
package com.prisanex.myrose_wallet.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.fragment.friend_list.FriendListImpl;
import com.prisanex.myrose_wallet.fragment.friend_list.FriendListView;
import com.prisanex.myrose_wallet.models.FriendList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The users who entered this user's invitation code: name and email of each.
 */
public class FriendListActivity extends Activity implements FriendListView {
    ListView listView;
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        ((TextView) findViewById(R.id.txtAppbarList)).setText("Friend List");
        findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = findViewById(R.id.listView);
        // The FriendListImpl is not kept in a field; this call is the only one made on it.
        new FriendListImpl(this, this).getFriendList();
    }

    @Override
    public void showFriendList(ArrayList<FriendList> arrayListFriendList) {
        // SimpleAdapter needs one map per row. The keys "name" and "email" must match the
        // from-array below, which maps them by position onto txtName and txtEmail. An empty list
        // gives an empty ListView.
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (FriendList friendList : arrayListFriendList) {
            HashMap<String, String> row = new HashMap<>();
            row.put("name", friendList.getStrName());
            row.put("email", friendList.getStrEmailId());
            rows.add(row);
        }
        listView.setAdapter(new SimpleAdapter(this, rows, R.layout.friend_list_item,
                new String[]{"name", "email"}, new int[]{R.id.txtName, R.id.txtEmail}));
    }

    @Override
    public void showProgressDialog() {
        // The dialog can't be cancelled by back or by an outside tap, so it stays until
        // hideProgressDialog runs.
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e2) {
        } finally {
            // Clearing pd in finally lets a repeated hide do nothing; a dismiss after the window
            // is gone is printed rather than thrown.
            pd = null;
        }
    }
}
