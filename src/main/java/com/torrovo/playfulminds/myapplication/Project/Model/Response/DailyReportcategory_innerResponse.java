/*
 * Pairs a result string with the list of DailyReportList_Inner entries that goes with it.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class DailyReportcategory_innerResponse  extends JSONObject implements Serializable
{
    public String result;
    public List<DailyReportList_Inner> mDailyReportList_Inner;
}
