package com.torrovo.playfulminds.myapplication.Project.Fragment;

import com.torrovo.playfulminds.myapplication.Project.network.ObserverCallBack;
import com.torrovo.playfulminds.myapplication.Project.network.WebServiceCallHelper;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The consent-form form. It asks for what an announcement asks for (title, description, site,
 * classes, students, one attachment) and sends the same parts, to consent-form/store.
 */
public class AddConcentFormFragment extends AddAnnouncement_Fragment {

    public AddConcentFormFragment() {
        screenTitle = "Add Consent Form";
    }

    @Override
    void callWebServiceAdd(ObserverCallBack callBack, RequestBody branch_id, RequestBody title, RequestBody description,
                           RequestBody class_id, MultipartBody.Part file, RequestBody students) {
        WebServiceCallHelper.callWebServiceaddConcentform(callBack, branch_id, title, description, class_id, file, students, getActivity());
    }
}
