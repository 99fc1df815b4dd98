/*
 * Carries one event: title, split date parts, description, venue, date range, class and site
 * names, photo path and file type. Its single constructor sets all of these at once, and getters
 * and setters read or change them later. The fields are also public, so code can write them
 * directly without going through the setters.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

public class EventModal implements Serializable {

    /**
     * Fixed, so serialized EventModal objects stay readable as long as this value is unchanged;
     * changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = -435282249231286127L;
    /**
     * This default is assigned first but never survives, because the only constructor always
     * overwrites description.
     */
    public String description = "description";

    public String venue;
    public String from_date;
    public String date_to;
    public String class_name;
    public String site_name;
    public String photo_path;
    public String file_type;

    public String getVenue()
    {
        return venue;
    }

    public void setVenue(String venue)
    {
        this.venue = venue;
    }

    public String getFrom_date()
    {
        return from_date;
    }

    public void setFrom_date(String from_date)
    {
        this.from_date = from_date;
    }

    public String getDate_to()
    {
        return date_to;
    }

    public void setDate_to(String date_to)
    {
        this.date_to = date_to;
    }

    public String getClass_name()
    {
        return class_name;
    }

    public void setClass_name(String class_name)
    {
        this.class_name = class_name;
    }

    public String getSite_name()
    {
        return site_name;
    }

    public void setSite_name(String site_name)
    {
        this.site_name = site_name;
    }

    public String getPhoto_path()
    {
        return photo_path;
    }

    public void setPhoto_path(String photo_path)
    {
        this.photo_path = photo_path;
    }

    public String getFile_type()
    {
        return file_type;
    }

    public void setFile_type(String file_type)
    {
        this.file_type = file_type;
    }

    /**
     * Like description, these three defaults run before the constructor body and are replaced by
     * it on every construction.
     */
    public String title = "title";
    public String date_year = "date_year";
    public String date_day = "date_day";

    /**
     * Assigns all eleven fields from its arguments. The order is title, date_year, date_day,
     * description, then the rest, which differs from the order the fields are declared in, so
     * callers must follow this order. Null arguments are stored as null.
     */
    public EventModal(String title, String date_year, String date_day, String description,String venue,String from_date,String date_to,String class_name,String site_name,String photo_path,String file_type) {
        this.description = description;
        this.title = title;
        this.date_day = date_day;
        this.date_year = date_year;
        this.venue  = venue;
        this.from_date = from_date;
        this.date_to = date_to;
        this.class_name = class_name;
        this.site_name = site_name;
        this.photo_path = photo_path;
        this.file_type = file_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate_year() {
        return date_year;
    }

    public void setDate_year(String date_year) {
        this.date_year = date_year;
    }

    public String getDate_day() {
        return date_day;
    }

    public void setDate_day(String date_day) {
        this.date_day = date_day;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

}
