/*
 * Holds one string, fixed at construction and read back unchanged, for whoever switches the exam
 * home screen's list.
 */
package com.galmetra.android.defaults.exam.domain;

/**
 * 通知考试首页切换到考试（exam）或练习（exer）列表的事件
 */
public class IntentFromEvent {

    private String fromEvent;

    public IntentFromEvent(String fromEvent) {
        this.fromEvent = fromEvent;
    }

    public String getFromEvent() {
        return fromEvent;
    }
}
