/*
 * Declares a single no-argument, no-result callback; implementers decide what a call means.
 */
package com.torrovo.playfulminds.myapplication.Project.CallBackListner;

public interface ExampleCallBack {
    void callback();
}
