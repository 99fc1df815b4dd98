/*
 * Holds four permission flags plus an in_out flag as strings, and lets them travel between Android
 * components as a Parcelable.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.visitor;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitorPermission implements Parcelable {

    private String add;
    private String update;
    private String approve;
    private String scan;

    public String getIn_out() {
        return in_out;
    }

    private String in_out;

    public String getScan() {
        return scan;
    }

    public void setScan(String scan) {
        this.scan = scan;
    }




    public String getAdd() {
        return add;
    }

    public String getUpdate() {
        return update;
    }

    public String getApprove() {
        return approve;
    }


    /**
     * Reads the fields in the exact order that writeToParcel writes them (add, update, approve,
     * scan, in_out); reordering one side without the other would put every value into the wrong
     * field.
     */
    protected VisitorPermission(Parcel in) {
        add = in.readString();
        update = in.readString();
        approve = in.readString();
        scan = in.readString();
        in_out = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(add);
        dest.writeString(update);
        dest.writeString(approve);
        dest.writeString(scan);
        dest.writeString(in_out);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android calls this creator to rebuild single instances and arrays when unparcelling, going
     * through the protected Parcel constructor.
     */
    public static final Creator<VisitorPermission> CREATOR = new Creator<VisitorPermission>() {
        @Override
        public VisitorPermission createFromParcel(Parcel in) {
            return new VisitorPermission(in);
        }

        @Override
        public VisitorPermission[] newArray(int size) {
            return new VisitorPermission[size];
        }
    };
}
