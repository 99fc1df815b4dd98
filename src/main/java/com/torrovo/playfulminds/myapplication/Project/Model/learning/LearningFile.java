package com.torrovo.playfulminds.myapplication.Project.Model.learning;

/**
 * Element of LearningList "learning_files"; the app reads none of its keys.
 */
public class LearningFile {
}
