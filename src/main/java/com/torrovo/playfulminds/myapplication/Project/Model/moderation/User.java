package com.torrovo.playfulminds.myapplication.Project.Model.moderation;

/**
 * The "user" object of moderation Data; the app reads none of its keys.
 */
public class User {
}
