package com.torrovo.playfulminds.myapplication.Project.Model.moderation;

/**
 * Element of moderation Data "category"; the app reads none of its keys.
 */
public class Category {
}
