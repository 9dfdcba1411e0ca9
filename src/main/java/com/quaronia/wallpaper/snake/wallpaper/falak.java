/*
 * Full-screen waiting screen that shows a centred white "Please wait, ad is loading..." message,
 * waits for a duration in milliseconds taken from the "arxiv" extra, then returns RESULT_OK with
 * an empty "result" extra and finishes. A CountDownTimer does the waiting; onDestroy cancels it so
 * it cannot fire after the activity is gone.
 */
package com.quaronia.wallpaper.snake.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class falak extends Activity {
    Bundle extras;
    long durationMillis;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // With no extras the wait is 0 and the timer finishes almost at once; Bundle.getLong also
        // yields 0 when only the key is missing.
        if (extras == null) {
            durationMillis = 0;
        } else {
            durationMillis = extras.getLong("arxiv");
        }
        // Must run before setContentView, which the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        TextView tv = new TextView(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        tv.setText("Please wait, ad is loading...");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams tvLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(tv, tvLayout);
        setContentView(layout);
        // The tick interval equals the whole duration, so onTick does no useful work and only
        // onFinish matters; e.g. 3000 ms waits three seconds, then returns.
        timer = new CountDownTimer(durationMillis, durationMillis) {
            public void onTick(long millisUntilFinished) {
                return;
            }

            public void onFinish() {
                Intent returnIntent = new Intent();
                // The caller only gets RESULT_OK; the extra carries an empty string.
                returnIntent.putExtra("result","");
                setResult(Activity.RESULT_OK,returnIntent);
                finish();
            }
        }.start();
    }
    protected void onDestroy() {
        // Cancelling stops onFinish from calling setResult and finish on a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
