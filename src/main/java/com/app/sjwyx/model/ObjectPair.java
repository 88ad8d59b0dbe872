package com.app.sjwyx.model;

import java.io.Serializable;

/**
 * 对象对实体类
 * 用于存储两个对象构成的键值对
 * 实现Serializable接口，可序列化
 */
public final class ObjectPair implements Serializable {
    /**
     * Serializing succeeds only if both held objects are themselves serializable; otherwise
     * writing throws NotSerializableException.
     */
    private Object first;   // 第一个对象
    private Object second;  // 第二个对象

    /**
     * 获取第一个对象
     * @return 第一个对象
     */
    public Object getFirst() {
        return first;
    }

    /**
     * 设置第一个对象
     * @param first 第一个对象
     */
    public void setFirst(Object first) {
        this.first = first;
    }

    /**
     * 获取第二个对象
     * @return 第二个对象
     */
    public Object getSecond() {
        return second;
    }

    /**
     * 设置第二个对象
     * @param second 第二个对象
     */
    public void setSecond(Object second) {
        this.second = second;
    }
}
