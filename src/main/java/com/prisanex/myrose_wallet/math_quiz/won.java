/*
 * Ends the quiz with a score screen that reports task "6" through TaskBannerImpl and serves as its
 * TaskannerView. The progress callbacks manage a single dialog held in pd, and a message from
 * TaskBannerImpl closes the screen and shows the text as a toast.
 */
package com.prisanex.myrose_wallet.math_quiz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.fragment.taskbanner_mvp.TaskBannerImpl;
import com.prisanex.myrose_wallet.fragment.taskbanner_mvp.TaskannerView;

/**
 * Shows the final score passed as the "score" extra. onCreate reports task "6" on the screen's
 * first creation only, not when it is recreated.
 */
public class won extends Activity implements TaskannerView {
    TaskBannerImpl taskBannerImpl;
    ProgressDialog pd;
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mathwon);

        // This activity is passed as the view, so the results of shareSuccess come back through
        // the callback methods below.
        taskBannerImpl=new TaskBannerImpl(getApplicationContext(),this);
        if (savedInstanceState == null) {
            taskBannerImpl.shareSuccess("6");
        }

        tv = findViewById(R.id.congo);
        // getExtras must not be null here; a missing "score" key reads as 0.
        Bundle b = getIntent().getExtras();
        int marks = b.getInt("score");


        tv.setText("FINAL SCORE:" + marks);

    }

    @Override
    public void showProgressDialog() {
        pd = new ProgressDialog(won.this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // Dismiss errors are swallowed and pd is nulled in every case, so a second call does
        // nothing.
        try {
            if (pd != null)
                if (pd.isShowing()) {
                    pd.dismiss();
                }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
        } finally {
            pd = null;
        }
    }

    @Override
    public void refreshToken() {

    }

    @Override
    public void showSomethingWrong() {

    }

    @Override
    public void showMessge(String message, String tag) {
        // finish() only schedules the close, so the toast still shows using this activity as its
        // context.
        finish();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void checkApplication() {

    }
}
