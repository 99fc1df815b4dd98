/*
 * Groups an hc_id, a name, a string selection flag and its subcategories; the class is
 * package-private, so only types in this package can use it.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

class Category_HomeWork extends JSONObject implements Serializable {
    public String hc_id;
    public String name;
    public String is_selected;
    public List<SubCategory> mSubCategories_HomeWork;



}
