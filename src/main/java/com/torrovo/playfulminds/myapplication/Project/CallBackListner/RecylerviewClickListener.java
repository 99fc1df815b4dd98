/*
 * Listener that reports a list item selection by its integer position.
 */
package com.torrovo.playfulminds.myapplication.Project.CallBackListner;

public interface RecylerviewClickListener {
    void onRecylerviewOnClick(int position);
}
