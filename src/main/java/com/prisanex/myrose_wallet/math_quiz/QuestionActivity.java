/*
 * Runs a three-choice math quiz whose score lives in Application.preferences rather than in the
 * activity, so it carries over between visits. onCreate loads all questions from QuizHelper and
 * shows the one at the static index qid; setQuestionView then draws the next index at random, so
 * each answer is checked against the question on screen while the following one is already chosen.
 * A correct answer adds one to the stored score, and a wrong one opens ResultActivity with the
 * score and finishes. At 10 points a non-cancelable dialog reports task "6" through
 * TaskBannerImpl, and closing it resets the score to 0. Banner and interstitial ads use unit IDs
 * picked at random from preferences.
 */
package com.prisanex.myrose_wallet.math_quiz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.prisanex.myrose_wallet.Application;
import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.fragment.taskbanner_mvp.TaskBannerImpl;
import com.prisanex.myrose_wallet.fragment.taskbanner_mvp.TaskannerView;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class QuestionActivity extends Activity implements TaskannerView {
    /**
     * Receives the TaskannerView callbacks below; in this activity it is only used to report the
     * finished quiz.
     */
    TaskBannerImpl taskBannerImpl;

    /**
     * Created by showProgressDialog and set back to null by hideProgressDialog.
     */
    ProgressDialog pd;

    Button btskip;
   @BindView(R.id.txtCurruntProgrss)
    TextView txtCurruntProgrss;
    @BindView(R.id.simpleProgressBar)
    ProgressBar simpleProgressBar;

    @BindView(R.id.txtquiznote)
    TextView txtquiznote;

    @BindView(R.id.txtMax)
    TextView txtMax;






    TextView txtQuestion;
    TextView scored;

    Button button1, button2, button3;

    /**
     * The question now on screen; getAnswer compares against its answer, not against
     * quesList.get(qid), which already points at the next draw.
     */
    Question currentQ;

    List<Question> quesList;
    /**
     * Static, so it keeps its value across instances of this activity: a relaunch, such as from
     * ResultActivity.playagain, starts at the last randomly drawn index, and only the first launch
     * in a process starts at 0.
     */
    static int qid=0;
    /**
     * Set true when an interstitial load starts, and blocks a second load on this instance.
     */
    private boolean mAdIsLoading;
    private PublisherInterstitialAd mInterstitialAd;
    CounterClass timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.math_main);
        ButterKnife.bind(this);
        taskBannerImpl=new TaskBannerImpl(getApplicationContext(),this);
       QuizHelper db = new QuizHelper(this);
        // Indices later go up to 65, so the list must hold at least 66 questions for get to
        // succeed.
        quesList = db.getAllQuestions();
        currentQ = quesList.get(qid);
        txtQuestion = findViewById(R.id.txtQuestion);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        btskip=findViewById(R.id.btskip);
        scored = findViewById(R.id.score);

        // Must come after the findViewById calls above, because setQuestionView writes into those
        // views.
        setQuestionView();

        // 60000 ms in 1000 ms steps gives 60 ticks. onFinish is empty, so running out of time does
        // not end the quiz. onDestroy cancels it.
        timer = new CounterClass(60000, 1000);
        timer.start();

        // Each option button submits its own label, so a correct answer depends on getANSWER
        // matching the option text exactly.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getAnswer(button1.getText().toString());
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getAnswer(button2.getText().toString());
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getAnswer(button3.getText().toString());
            }
        });

        btskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping replaces the question without touching the score; setQuestionView then
                // draws yet another index for the next answer.
                Random rand = new Random();
                qid = rand.nextInt(66);
                currentQ = quesList.get(qid);
                setQuestionView();
            }
        });

        // The stored score carries over from earlier runs; only the Cool button and showMessge
        // reset it to 0.
        scored.setText("Score : "+Application.preferences.getIsmathQuiZTem());

        setvalueOfProgress();
        setadv();


    }

    /**
     * nextInt(max - min + 1) + min yields a value from min to max, so randomNum is 0 or 1 and the
     * interstitial runs only on 1, about half the time, while bannerNum is 0 to 3 and selects the
     * matching banner unit ID.
     */
    private void setadv() {
        int min=0;
        int max=1;

        Random r = new Random();
        int randomNum = r.nextInt(max - min + 1) + min;
        if(randomNum==1){
           showFullscrennAdd();
        }

        int min2=0;
        int max2=3;

        Random r2 = new Random();
        int bannerNum = r2.nextInt(max2 - min2 + 1) + min2;

        // Create an ad.
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        // Cast to LinearLayout further down, so layoutViewAdd must be a LinearLayout in math_main.
        View adContainer = findViewById(R.id.layoutViewAdd);
        if(bannerNum==0){

            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        }else if(bannerNum==1){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        }else if(bannerNum==2){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        }else if(bannerNum==3){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        }else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }

        ((LinearLayout) adContainer).addView(mAdView);
        // Start loading the ad in the background.


        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);
    }

    //This method is use to display full screen add
    private void showFullscrennAdd() {
        // randomNum is 0 to 4, selecting one of five interstitial unit IDs.
        int min2=0;
        int max2=4;
        Random r2 = new Random();
        int randomNum = r2.nextInt(max2 - min2 + 1) + min2;

        // Each call creates a new ad object and replaces whatever mInterstitialAd held.
        mInterstitialAd = new PublisherInterstitialAd(this);
        if(randomNum==0){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        }else if(randomNum==1){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        }else if(randomNum==2){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        }else if(randomNum==3){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        }else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the interstitial the moment it finishes loading, whatever the quiz is
                // doing at that point.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }
        });


        // mInterstitialAd was just created, so isLoaded is false here and the guard rests on
        // mAdIsLoading alone.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;

            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

        }

    }


    private void setvalueOfProgress() {
       // The bar maximum of 10 matches the score at which getAnswer ends the quiz.
       simpleProgressBar.setMax(10);
           txtMax.setText(String.valueOf(10));
        txtCurruntProgrss.setText("Current Progress.. "+String.valueOf(Application.preferences.getIsmathQuiZTem()));
        simpleProgressBar.setProgress(Application.preferences.getIsmathQuiZTem());

    }


    /**
     * Checks the submitted option against currentQ, raises or ends the score, then decides the
     * next step from the stored score.
     */
    public void getAnswer(String AnswerString) {
        if (currentQ.getANSWER().equals(AnswerString)) {


            // Read, increment, write on the stored counter: a stored 3 becomes 4, and the score
            // label, bar and progress text all show 4.
            int totaltempQuiz=Application.preferences.getIsmathQuiZTem();
            totaltempQuiz=totaltempQuiz+1;
            Application.preferences.setIsmathQuiZTem(totaltempQuiz);

            scored.setText("Score : "+Application.preferences.getIsmathQuiZTem());
            simpleProgressBar.setProgress(Application.preferences.getIsmathQuiZTem());
            int max=10;
            txtMax.setText(String.valueOf(max));
            txtCurruntProgrss.setText("Current Progress :- "+String.valueOf(Application.preferences.getIsmathQuiZTem()));
        } else {
            // Wrong answer: the current score goes to ResultActivity under the key "score".
            simpleProgressBar.setProgress(Application.preferences.getIsmathQuiZTem());
            Intent intent=new Intent(QuestionActivity.this,ResultActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("score",Application.preferences.getIsmathQuiZTem());
            intent.putExtras(bundle);
            startActivity(intent);
            // finish() does not return, so control still reaches the score check below.
            finish();

        }


        // Below 10, the question drawn by the last setQuestionView is shown, and setQuestionView
        // draws the one after it.
        if(Application.preferences.getIsmathQuiZTem()<10) {
            currentQ = quesList.get(qid);
            setQuestionView();
        }else {


            // At 10 points a full-screen dialog shows the total and reports task "6".
            final Dialog dialog = new Dialog(QuestionActivity.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_spin_dialog);
            // Only Cool closes it, so the stored counter is always reset with it.
            dialog.setCancelable(false);

            TextView messageView = dialog.findViewById(R.id.taxtMessage);

            TextView txtPoint = dialog.findViewById(R.id.txtPoint);
            TextView txtCool = dialog.findViewById(R.id.txtCool);
            // The dialog is only shown while the activity is not finishing, since it needs a live
            // window.
            if (!isFinishing()){
                dialog.show();
            }
            txtPoint.setText(Application.preferences.getIsmathQuiZTem()+" Points");
            // Reported as soon as the dialog is built, before the user taps Cool.
            taskBannerImpl.shareSuccess("6");
            txtCool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetting before finish() makes the next run start from 0.
                    Application.preferences.setIsmathQuiZTem(0);
                    dialog.dismiss();
                    finish();
                }
            });


        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks do not outlive the activity.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {
        // A fresh non-cancelable dialog on each call; hideProgressDialog dismisses it.
        pd = new ProgressDialog(QuestionActivity.this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // Dismiss failures are swallowed and pd is nulled in every case, so a second call does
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
        // Any message from TaskBannerImpl also resets the stored score to 0 before the toast.
        Application.preferences.setIsmathQuiZTem(0);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void checkApplication() {

    }

        /**
         * Countdown whose ticks only log the remaining time; it has no effect on questions or
         * score.
         */
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public class CounterClass extends CountDownTimer {

            public CounterClass(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millis) {

                // Splits the remaining millis by subtracting whole hours from minutes and whole
                // minutes from seconds; for example 59000 ms gives 0 h, 0 min, 59 s and prints
                // 00:00:59.
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                System.out.println(hms);


            }

            @Override
            public void onFinish() {
            }
        }




    /**
     * Fills the question text and the three buttons from currentQ, then draws the next qid from 0
     * to 65; currentQ itself only changes when getAnswer or skip loads that index.
     */
    private void setQuestionView() {
        txtQuestion.setText(currentQ.getQUESTION());
        button1.setText(currentQ.getOPTA());
        button2.setText(currentQ.getOPTB());
        button3.setText(currentQ.getOPTC());

        // Pick the next question at random
        Random rand = new Random();
        qid = rand.nextInt(66);
    }
}
