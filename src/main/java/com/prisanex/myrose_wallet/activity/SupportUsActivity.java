/*
 * Shows the FAQ. onCreate wires the app bar and the back button and calls getFaq. getFaq checks
 * the network, posts the stored token as JSON to getFaq, and hands any non-null body to
 * parseResponse. parseResponse builds one question-and-answer map per item of the data array and
 * sets a SimpleAdapter on the list. The progress dialog shown before the call is hidden by
 * whichever callback runs.
 */
package com.prisanex.myrose_wallet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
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
 * The FAQ from the server: each question with its answer.
 */
public class SupportUsActivity extends Activity {
    ListView listView;
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_us);
        ((TextView) findViewById(R.id.txtAppbarList)).setText("Support");
        findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = findViewById(R.id.listView);
        getFaq();
    }

    private void getFaq() {
        if (NetworkConnection.isNetworkAvailable(this)) {
            showProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                // The body is the JSON text, sent as application/json in UTF-8.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                Call<String> call = RetroClient.getApiService().getFaq(body);
                // Retrofit runs these callbacks on the main thread, where the list can be updated
                // directly.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideProgressDialog();
                        // A null body, as for an error status, only removes the progress dialog;
                        // the list stays empty.
                        if (response.body() != null) {
                            parseResponse(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideProgressDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without a connection, no request is made: a dialog with check_connection appears,
            // and its OK button only closes it.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
            taxtMessage.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void parseResponse(String response) {
        try {
            // This throws if "data" is missing, and the catch then leaves the list without an
            // adapter. Missing fields become "": two items give two rows in server order, and an
            // item without "answer" shows an empty answer.
            JSONArray array = new JSONObject(response).getJSONArray("data");
            ArrayList<HashMap<String, String>> arrayFaq = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                HashMap<String, String> faq = new HashMap<>();
                faq.put("question", array.getJSONObject(i).optString("question"));
                faq.put("answer", array.getJSONObject(i).optString("answer"));
                arrayFaq.add(faq);
            }
            // The from-keys map by position: "question" to txtQuestion and "answer" to txtAnswer.
            listView.setAdapter(new SimpleAdapter(this, arrayFaq, R.layout.support_us_item,
                    new String[]{"question", "answer"}, new int[]{R.id.txtQuestion, R.id.txtAnswer}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog() {
        // The dialog can't be cancelled by back or by an outside tap, so it covers the screen
        // until a callback hides it.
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
            // Clearing pd in finally lets a second hide do nothing; a dismiss after the window is
            // gone is printed rather than thrown.
            pd = null;
        }
    }
}
