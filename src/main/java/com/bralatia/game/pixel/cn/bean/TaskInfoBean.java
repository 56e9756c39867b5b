/*
 * Response describing task and lottery progress: a task state, a lottery state and result, two
 * counters, and a list of TaskBean entries. It defines two groups of constants, TYPE_LOTTERY and
 * TYPE_TASK, and four task states numbered 0 to 3. Every field is a plain int or a list with a
 * setter, so nothing stops a value outside those ranges.
 */
package com.bralatia.game.pixel.cn.bean;

import java.util.List;

public class TaskInfoBean extends BaseResponseBean {

    public static final int TYPE_LOTTERY = 1;
    public static final int TYPE_TASK = 2;

    /**
     * Ordered 0 to 3; an int field left unset reads as 0, which is the same value as TASK_UN_DONE.
     */
    public static final int TASK_UN_DONE = 0;
    public static final int TASK_DONE = 1;
    public static final int TASK_UN_REWARD = 2;
    public static final int TASK_REWARD = 3;

    private int taskState;
    private int lotteryState;
    private int lotteryResult;
    private int allNumber;
    private int addNumber;
    /**
     * Null until setTaskList is called; the setter keeps the list reference as passed.
     */
    private List<TaskBean> taskList;

    public int getAddNumber() {
        return addNumber;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public int getLotteryResult() {
        return lotteryResult;
    }

    public int getLotteryState() {
        return lotteryState;
    }

    public List<TaskBean> getTaskList() {
        return taskList;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setAddNumber(int addNumber) {
        this.addNumber = addNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public void setLotteryResult(int lotteryResult) {
        this.lotteryResult = lotteryResult;
    }

    public void setLotteryState(int lotteryState) {
        this.lotteryState = lotteryState;
    }

    public void setTaskList(List<TaskBean> taskList) {
        this.taskList = taskList;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }
}
