/*
 * Shows the score passed as the "score" extra after a wrong answer; playagain starts a new
 * QuestionActivity and closes this screen.
 */
package com.prisanex.myrose_wallet.math_quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prisanex.myrose_wallet.R;

public class ResultActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.math_result);

        TextView textResult=findViewById(R.id.textResult);
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        // getExtras is null if the starter sent no extras, and getInt gives 0 when the key is
        // missing.
        int score=bundle.getInt("score");

        textResult.setText("Wrong answer sorry!! Your points are  "  +score);


    }

    public void playagain(View view){

        // The stored score is not reset here, so the new quiz continues from it.
        Intent intent=new Intent(ResultActivity.this,QuestionActivity.class);
        startActivity(intent);
        finish();

    }
}
