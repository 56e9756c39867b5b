/*
 * Serializable entry for one task, holding a done count, a taskNum and a taskState, all plain ints
 * with getters and setters. The four TYPE_ constants number task kinds from 1 to 4, though no
 * field in this class holds a kind.
 */
package com.bralatia.game.pixel.cn.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {

    public static final int TYPE_DONE = 1;
    public static final int TYPE_UPLOAD = 2;
    public static final int TYPE_TOOLS = 3;
    public static final int TYPE_SHARE = 4;

    private int doneCount;
    private int taskNum;
    private int taskState;

    public int getDoneCount() {
        return doneCount;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }
}
