/*
 * Pairs a numeric code with a Chinese label for three separate groups: task stages, message push
 * states and how a task was obtained.
 */
package com.galdelio.common.constant;

/**
 * 任务状态
 */
public enum TaskStatusEnum {

    /*
     任务阶段
    */
    UN_CLAIMED(0, "未领取"), CLAIMED(1, "已领取任务"), SUBMIT(2, "已提交"), PASS(3, "任务审核通过一待提交检测结果"),
    /**
     * Codes repeat across groups (CLAIMED, PUSH and TASK_CLAIM all hold 1), so mapping a code back
     * to a constant must also know its group.
     */
    NO_PASS(-3, "任务未通过审核，退回"), RESULT(4, "任务已提交检测结果"),DONE(5, "检测结果审核通过(完成)"),NO_DONE(-5, "检测结果未通过审核"),

    /*
    消息推送状态
     */
    PUSH(1, "已推送消息"), NO_PUSH(0, "未推送消息"), PUSH_FAIL(-1, "消息推送失败"),

    /*
    任务获取方式
     */
    TASK_CLAIM(1, "认领"), TASK_DISPATCH(2, "分配");

    private Integer status;
    private String msg;

    TaskStatusEnum(Integer status, String msg){
        this.status = status;
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
