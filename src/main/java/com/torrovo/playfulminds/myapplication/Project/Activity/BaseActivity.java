package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.support.v7.app.AppCompatActivity;

import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.Project.network.ConnectionUtils;

/**
 * Base of the login and forgot-password screens: the network check done before a request and the
 * dialog shown when it fails.
 */
public class BaseActivity extends AppCompatActivity {

    public boolean isOnline() {
        return ConnectionUtils.isNetworkAvailable(this);
    }

    public void noNetworkDialog() {
        SingaltonUtill.getInstance().showDialog("Your internet Connection appears to be offline", this, "No Internet Connection");
    }
}
