/*
 * Holds one moderated chat entry as public strings: the sender, the receiver and the student it
 * concerns, each with an id, name, image and type, plus the comment, student class name, branch,
 * creation times, approval status and any reject reason.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class ChatListModerationList extends JSONObject implements Serializable {
    public String approved_status;
    public String studentimage;
    public String reject_reason;
    public String student_id;
    public String chat_id;
    public String receiver_id;
    public String class_id;
    public String senderimage;
    public String comment;
    public String created_date;
    public String student_class_name;
    public String receiverimage;
    public String studentname;
    public String branch_name;
    public String sendername;
    public String branch_id;
    public String sender_id;
    public String sender_type;
    public String student_type;
    public String created_at;
    public String receiver_type;
    public String receivername;

}
