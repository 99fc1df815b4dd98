package com.torrovo.playfulminds.myapplication.Project.Model.moderation;

/**
 * Element of moderation Data "learning_files"; the app reads none of its keys.
 */
public class LearningFile {
}
