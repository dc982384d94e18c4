package com.weldelio.common.model.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A push message as stored in the local message table (ORMLite): its kind (majorMsgType), the raw
 * JSON body, when it arrived and whether the message centre has shown it.
 */
@DatabaseTable(tableName = "push_message")
public class DBMessage {
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_MAJOR_MSG_TYPE = "majorMsgType";
    public static final String COLUMN_CREATE_TIME = "createTime";
    public static final String COLUMN_READ = "read";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int id;
    @DatabaseField(columnName = COLUMN_MAJOR_MSG_TYPE, index = true)
    private String majorMsgType;
    @DatabaseField
    private String content;
    @DatabaseField(columnName = COLUMN_CREATE_TIME)
    private long createTime;
    @DatabaseField(columnName = COLUMN_READ)
    private boolean read;

    /** ORMLite builds rows through this constructor. */
    public DBMessage() {
    }

    /** A new, unread row stamped with the current time. */
    public static DBMessage create(String majorMsgType, String content) {
        DBMessage message = new DBMessage();
        message.majorMsgType = majorMsgType;
        message.content = content;
        message.createTime = System.currentTimeMillis();
        message.read = false;
        return message;
    }

    public int getId() {
        return id;
    }

    public String getMajorMsgType() {
        return majorMsgType;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public String toString() {
        return "DBMessage{id=" + id + ", majorMsgType='" + majorMsgType + "', content='" + content
                + "', createTime=" + createTime + ", read=" + read + "}";
    }
}
