/*
 * Holds a task name, a Boolean status, a description and a coin amount. The three-argument
 * constructor sets the first three. taskCoin has only a getter and no member assigns it, so it is
 * null unless filled reflectively.
 */
package com.galmetra.android.defaults.app.mapper;

/**
 * 新手任务
 */
public class NoviceTask {

    private String coinTaskName;
    /**
     * A nullable Boolean, so an unset status reads as null, not false.
     */
    private Boolean accountTaskStatus;
    private String taskDescription;
    private Integer taskCoin;

    public NoviceTask() {
    }

    public NoviceTask(String coinTaskName, Boolean accountTaskStatus, String taskDescription) {
        this.coinTaskName = coinTaskName;
        this.accountTaskStatus = accountTaskStatus;
        this.taskDescription = taskDescription;
    }

    public String getCoinTaskName() {
        return coinTaskName;
    }

    public void setCoinTaskName(String coinTaskName) {
        this.coinTaskName = coinTaskName;
    }

    public Boolean getAccountTaskStatus() {
        return accountTaskStatus;
    }

    public void setAccountTaskStatus(Boolean accountTaskStatus) {
        this.accountTaskStatus = accountTaskStatus;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public Integer getTaskCoin() {
        return taskCoin;
    }
}
