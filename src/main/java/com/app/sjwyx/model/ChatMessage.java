package com.app.sjwyx.model;

/**
 * 聊天消息实体类
 * 表示一条聊天消息，包含发送者信息、消息内容、类型和时间等
 */
public class ChatMessage {
    /**
     * Stays 0 until setId runs. The chat screen compares the id of the first listed message to
     * tell whether a reload brought in older messages.
     */
    private int id;                  // 消息唯一标识
    private String sender;           // 消息发送者
    private String content;          // 消息内容
    private String gameId;           // 游戏编号
    /**
     * The chat screen fills this with System.currentTimeMillis() written as decimal text, not a
     * formatted time.
     */
    private String time;             // 消息发送时间
    /**
     * The chat screen uses 1 for messages the user sends and 0 for the greeting shown under the
     * game's name.
     */
    private int type;                // 消息类型

    /**
     * 获取游戏编号
     * @return 游戏编号
     */
    public String getGameId() {
        return gameId;
    }
    
    /**
     * 设置消息ID
     * @param id 消息ID
     */
    public void setId(int id) {
        this.id = id;
    }
    
    /**
     * 设置游戏编号
     * @param gameId 游戏编号
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
    
    /**
     * 获取消息ID
     * @return 消息ID
     */
    public int getId() {
        return id;
    }

    /**
     * 设置消息类型
     * @param type 消息类型
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置发送者
     * @param sender 发送者名称
     */
    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * 获取发送者
     * @return 发送者名称
     */
    public String getSender() {
        return sender;
    }

    /**
     * 设置消息内容
     * @param content 消息内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 获取消息内容
     * @return 消息内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置消息时间
     * @param time 时间字符串
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 获取消息类型
     * @return 消息类型
     */
    public int getType() {
        return type;
    }

    /**
     * 获取消息时间
     * @return 时间字符串
     */
    public String getTime() {
        return time;
    }
}
