/*
 * Holds server address strings and a query-string fragment for building requests; BASE_URL lacks
 * the scheme that PLAYFULMINDS_BASE_URL carries.
 */
package com.torrovo.playfulminds.myapplication.Project.Constant;

public class NetworkConstant {
    public static final String BASE_URL = "apps.school-portal.example/playfulminds/api/v3/";
    public static final String PLAYFULMINDS_BASE_URL = "https://apps.school-portal.example/playfulminds/api/v3/";
    public static String TAG_VIEW_PROFILE = "?student_id=";

}
