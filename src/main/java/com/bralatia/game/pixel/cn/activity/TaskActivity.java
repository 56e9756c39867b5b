/*
 * Shows the server's daily task progress and lets the user claim the combined reward once the
 * server allows it. initData asks for the task info. onCompleted handles both that reply and the
 * claim reply through one callback and tells them apart by request code. A successful reply
 * updates the diamond balance and rebuilds the rows and reward button through showTasks. taskCount
 * is set while the rows are drawn, and a later claim sends it to the server.
 */
package com.bralatia.game.pixel.cn.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.pixel.cn.DiamondManager;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.bean.TaskBean;
import com.bralatia.game.pixel.cn.bean.TaskInfoBean;
import com.bralatia.game.pixel.cn.model.ListRefreshEvent;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 每日任务：服务器给出的任务进度；全部完成后领取奖励，余额随之更新。
 */
public class TaskActivity extends BaseAppCompatActivity implements View.OnClickListener, RtResultCallbackListener {
    /**
     * Request codes come back in onCompleted and onErr, so one listener can tell the info load
     * from the reward claim.
     */
    private static final int REQUEST_TASK_INFO = 1;
    private static final int REQUEST_SUBMIT_TASK = 2;

    private LinearLayout taskList;
    private TextView rewardView;
    /**
     * Number of rows drawn by the last showTasks; it stays 0 until the first successful reply, and
     * the claim sends it.
     */
    private int taskCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initViews() {
        taskList = (LinearLayout) findViewById(R.id.ll_task_list);
        rewardView = (TextView) findViewById(R.id.tv_task_reward);
        // The button stays disabled until a reply reports TASK_UN_REWARD, so nothing can be
        // claimed before the info arrives.
        rewardView.setEnabled(false);
        rewardView.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The tasks have been seen: the home tabs drop the task dot.
        EventBus.getDefault().post(new ListRefreshEvent(3));
    }

    @Override
    protected void initData() {
        ReqParamsJSONUtils.getmReqParamsInstance().getTaskInfo(this, REQUEST_TASK_INFO, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_task_reward) {
            showLoadingDialog();
            // The time goes in whole seconds as an int; for example, 5500 ms becomes 5.
            ReqParamsJSONUtils.getmReqParamsInstance().submitTask(this, TaskInfoBean.TYPE_TASK, taskCount,
                    (int) (System.currentTimeMillis() / 1000L), REQUEST_SUBMIT_TASK, this);
        } else {
            // The only other click registered here is the back icon, which closes the screen.
            finish();
        }
    }

    private void showTasks(TaskInfoBean info) {
        String[] names = getResources().getStringArray(R.array.task_names);
        List<TaskBean> tasks = info.getTaskList();
        // A null task list counts as empty: no rows are drawn, but the reward button still follows
        // the overall state.
        taskCount = tasks == null ? 0 : tasks.size();
        // Clearing first makes every reply replace the rows instead of adding to them, since the
        // rows are rebuilt after both the load and the claim.
        taskList.removeAllViews();
        for (int i = 0; i < taskCount; i++) {
            TaskBean task = tasks.get(i);
            TextView row = new TextView(this);
            row.setPadding(0, 16, 0, 16);
            row.setTextSize(16);
            // List position i holds the task of type i + 1 (TaskBean.TYPE_DONE ... TYPE_SHARE).
            row.setText(getString(R.string.task_row, i < names.length ? names[i] : "", task.getDoneCount(),
                    task.getTaskNum(), getString(task.getTaskState() == TaskInfoBean.TASK_DONE
                            ? R.string.task_done : R.string.task_undone)));
            taskList.addView(row);
        }
        // The button is enabled only for TASK_UN_REWARD. The label picks rewarded, claimable or
        // locked, and any state other than the first two gets the locked text.
        rewardView.setEnabled(info.getTaskState() == TaskInfoBean.TASK_UN_REWARD);
        rewardView.setText(info.getTaskState() == TaskInfoBean.TASK_REWARD ? R.string.task_rewarded
                : info.getTaskState() == TaskInfoBean.TASK_UN_REWARD ? R.string.task_reward : R.string.task_reward_locked);
    }

    @Override
    public void onCompleted(Object result, int requestCode) {
        // Replies that arrive after finish() are dropped, so a closing screen's views and dialog
        // are left alone.
        if (isFinishing()) return;
        dismissLoadingDialog();
        TaskInfoBean info = (TaskInfoBean) result;
        if (info.getStat() == 10000) {
            // Both replies carry the balance, so it is applied after the info load as well as
            // after the claim.
            DiamondManager.updateDiamonds(info.getAllNumber(), true);
            if (requestCode == REQUEST_SUBMIT_TASK) {
                ToastUtils.show(this, getString(R.string.reward_count, info.getAddNumber()));
            }
            showTasks(info);
        } else if (info.getStat() == 10006) {
            handleAuthExpired();
        } else if (requestCode == REQUEST_SUBMIT_TASK) {
            // Refused (already taken): show the server's state again.
            initData();
        }
    }

    @Override
    public void onErr(int requestCode) {
        // A network failure of either request only shows a toast; the rows and button keep their
        // previous state.
        dismissLoadingDialog();
        ToastUtils.show(this, R.string.screens_net_error);
    }
}
