/*
 * Holds static, mutable lists of learning images shared across the app; any class can modify them,
 * so readers see the latest write.
 */
package com.torrovo.playfulminds.myapplication.Project.Constant;

import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.LearningImage;

import java.util.ArrayList;
import java.util.List;

public class ImageConstant {
    public static List<LearningImage> arrayList_video = new ArrayList<>();
    public static List<LearningImage> arrayList_image = new ArrayList<>();
    public static List<LearningImage> videoarray = new ArrayList<>();
}
