/*
 * Holds one notification's id, statement, title, send date and read flag. Only the title and the
 * statement have getters, and Notification_Adapter shows them.
 */
package com.Mobile.Repairing.DataModels;

public class Notification_DataModel {
    private String noti_id;
    private String noti_statement;
    private String noti_title;
    private String noti_date_send;
    private String is_read;

    /**
     * The statement comes before the title here, the reverse of how the row shows them, so keep
     * this order at call sites.
     */
    public Notification_DataModel(String noti_id, String noti_statement, String noti_title, String noti_date_send, String is_read) {
        this.noti_id = noti_id;
        this.noti_statement = noti_statement;
        this.noti_title = noti_title;
        this.noti_date_send = noti_date_send;
        this.is_read = is_read;
    }

    public String getNoti_statement() {
        return noti_statement;
    }

    public String getNoti_title() {
        return noti_title;
    }
}
