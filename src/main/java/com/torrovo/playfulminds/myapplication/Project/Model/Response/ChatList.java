/*
 * Identifies a chat entry by its chat, sender, receiver, send-to, student, class and branch ids,
 * plus the receiver's name.
 */
package com.torrovo.playfulminds.myapplication.Project.Model.Response;

import java.io.Serializable;

import org.json.JSONObject;

public class ChatList extends JSONObject implements Serializable {
    public String student_id;
    public String chat_id;
    public String sender_id;
    public String class_id;
    public String receiver_id;
    public String sendto_id;
    public String receivername;
    public String branch_id;
}
