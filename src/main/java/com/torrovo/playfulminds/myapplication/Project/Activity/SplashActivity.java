/*
 * Shows a splash layout for three seconds, then finishes itself after opening the next screen.
 * That screen is TimeLineActivity when a session is logged in, or LoginActivity otherwise. The
 * delayed runnable is kept in splashRunnable so that onStop can cancel it and onRestart can post
 * it again.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.R;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds, so 3000 gives three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    SessionManagerPlayfulMinds session;
    private final Handler splashHandler = new Handler();
    private Runnable splashRunnable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        session = SessionManagerPlayfulMinds.getInstance(this);
        if (session.isLoggedIn()) {
            // The assignment inside the call stores the lambda, so the same runnable can later be
            // removed and reposted.
            splashHandler.postDelayed(splashRunnable = () -> {
                // For active role ids "1" through "8", the stored active branch is cleared to an
                // empty string before the timeline opens. Any other role keeps its branch.
                if (session.getACTIVE_ROLE_ID().equalsIgnoreCase("1") || session.getACTIVE_ROLE_ID().equalsIgnoreCase("2") ||
                        session.getACTIVE_ROLE_ID().equalsIgnoreCase("3") || session.getACTIVE_ROLE_ID().equalsIgnoreCase("4")
                        || session.getACTIVE_ROLE_ID().equalsIgnoreCase("5")|| session.getACTIVE_ROLE_ID().equalsIgnoreCase("6")
                        || session.getACTIVE_ROLE_ID().equalsIgnoreCase("7")|| session.getACTIVE_ROLE_ID().equalsIgnoreCase("8")) {
                    session.setACTIVE_BRANCH("");
                }
                startActivity(new Intent(SplashActivity.this, TimeLineActivity.class));
                finish();
            }, SPLASH_TIME_OUT);

        }else {
            splashHandler.postDelayed(splashRunnable = () -> {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }, SPLASH_TIME_OUT);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending navigation while the screen is stopped.
        splashHandler.removeCallbacks(splashRunnable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reposts the full delay, so the three-second wait restarts from zero after each return to
        // the screen.
        splashHandler.postDelayed(splashRunnable, SPLASH_TIME_OUT);
    }
}
