/*
 * Lets the user raise a support ticket and see past ones. onCreate wires the back and send buttons
 * and loads the history with request(null). request posts a JSON body holding the stored token and
 * uniqueId, plus the message when a ticket is raised, to getSupport or getSupportHistory, with the
 * progress dialog shown around the call. parseResponse then either shows the server's message,
 * reloading the history on success, or fills the list from the data array. Every request checks
 * the network first; with no connection, only a message dialog appears.
 */
package com.prisanex.myrose_wallet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.retrofit.ApiService;
import com.prisanex.myrose_wallet.retrofit.RetroClient;
import com.prisanex.myrose_wallet.utils.NetworkConnection;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rise Ticket: sends a message to support and lists the user's tickets with their replies.
 */
public class ShowFeedbackActivity extends Activity {
    /**
     * These are the fields read from each ticket item. The same array is the adapter's from-array,
     * matched by position to txtMessage, txtReply, txtStatus and txtDate.
     */
    private static final String[] TICKET_KEYS = {"message", "reply", "status", "date"};
    EditText edtMessage;
    ListView listView;
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_feedback);
        ((TextView) findViewById(R.id.txtAppbarList)).setText("Rise Ticket");
        findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edtMessage = findViewById(R.id.edtMessage);
        listView = findViewById(R.id.listView);
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is read when the button is tapped; an empty box still sends "" and so
                // raises a ticket.
                request(edtMessage.getText().toString());
            }
        });
        request(null);
    }

    /**
     * With a message this raises a ticket (getSupport); with null it loads the tickets
     * (getSupportHistory).
     */
    private void request(final String message) {
        if (NetworkConnection.isNetworkAvailable(this)) {
            showProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                if (message != null) {
                    jsonObject.put("message", message);
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = message == null ? api.getSupportHistory(body) : api.getSupport(body);
                // Retrofit delivers enqueue callbacks on the Android main thread, so these
                // callbacks can touch views and dialogs directly.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideProgressDialog();
                        // A null body, which Retrofit gives for an error status, only closes the
                        // progress dialog.
                        if (response.body() != null) {
                            parseResponse(response.body(), message != null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A failure closes the dialog without telling the user anything.
                        hideProgressDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showMessage(getString(R.string.check_connection));
        }
    }

    private void parseResponse(String response, boolean raised) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (raised) {
                // Reload before the message dialog opens, so the dialog stays above the progress one.
                if (jsonObject.optBoolean("response")) {
                    request(null);
                }
                showMessage(jsonObject.optString("message"));
                return;
            }
            // getJSONArray throws when "data" is missing or is not an array, and the catch below
            // then leaves the list as it was. Missing fields inside an item become "" through
            // optString: {"data":[{"message":"hi","status":"open"}]} gives one row with message
            // "hi", status "open", and an empty reply and date.
            JSONArray array = jsonObject.getJSONArray("data");
            ArrayList<HashMap<String, String>> arrayTickets = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                HashMap<String, String> ticket = new HashMap<>();
                for (String key : TICKET_KEYS) {
                    ticket.put(key, array.getJSONObject(i).optString(key));
                }
                arrayTickets.add(ticket);
            }
            listView.setAdapter(new SimpleAdapter(this, arrayTickets, R.layout.show_feedback_item,
                    TICKET_KEYS, new int[]{R.id.txtMessage, R.id.txtReply, R.id.txtStatus, R.id.txtDate}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showMessage(String message) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog);
        TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
        taxtMessage.setText(message);
        dialog.show();
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void showProgressDialog() {
        // pd holds only the most recent dialog, and hideProgressDialog clears it.
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    public void hideProgressDialog() {
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception ex) {
        } finally {
            // Clearing pd in finally makes a repeated hide do nothing; a dismiss on a detached
            // window is printed rather than thrown.
            pd = null;
        }
    }
}
