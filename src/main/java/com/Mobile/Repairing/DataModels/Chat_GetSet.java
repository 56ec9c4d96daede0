/*
 * Plain holder for one chat message. Its fields are public and have no setters, so code fills them
 * directly. The no-argument constructor leaves every field null until then.
 */
package com.Mobile.Repairing.DataModels;

public class Chat_GetSet {
    public String chat_id, sender_id, receiver_id, sender_name, text, pic_url, type, timestamp, status, time;

    public Chat_GetSet() {
    }

    public String getChat_id() {
        return chat_id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getText() {
        return text;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getType() {
        return type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
