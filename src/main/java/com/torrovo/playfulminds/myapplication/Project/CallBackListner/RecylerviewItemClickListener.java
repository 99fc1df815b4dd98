/*
 * Listener that reports a list item selection by a type string and an id string, not by position.
 */
package com.torrovo.playfulminds.myapplication.Project.CallBackListner;

public interface RecylerviewItemClickListener {
    void onRecylerviewOnClick(String type,String id);
}
