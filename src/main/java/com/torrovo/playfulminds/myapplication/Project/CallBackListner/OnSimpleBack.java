/*
 * Declares a single no-argument listener method, reloadAPI, for implementers to run when asked.
 */
package com.torrovo.playfulminds.myapplication.Project.CallBackListner;

public interface OnSimpleBack {
    void reloadAPI();
}
