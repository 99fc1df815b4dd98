package com.torrovo.playfulminds.myapplication.Project.Model;

/**
 * The "branch" object of a chat-list entry (ChatModelList); the app reads none of its keys.
 */
public class ChatBranchModel {
}
