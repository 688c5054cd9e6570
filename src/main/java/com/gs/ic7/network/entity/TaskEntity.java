/*
 * Holds a task group with a remark, a bonus id and a list of TaskDetailsBean entries, each
 * carrying its own remark, a quota, a prize, a current value, an id and a status string. Both
 * classes are plain data holders with public fields and direct getters and setters.
 */
package com.gs.ic7.network.entity;

import java.util.List;

public class TaskEntity {

    public String taskRemark;
    public int bonusId;
    public List<TaskDetailsBean> taskDetails;

    public int getBonusId() {
        return bonusId;
    }

    public List<TaskDetailsBean> getTaskDetails() {
        return taskDetails;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public void setTaskDetails(List<TaskDetailsBean> taskDetails) {
        this.taskDetails = taskDetails;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public static class TaskDetailsBean {

        /**
         * The nested class is static and has its own taskRemark, separate from the outer
         * TaskEntity field of the same name.
         */
        public String taskRemark;
        /**
         * taskQuota and currentData are both doubles, so they can be compared or divided directly;
         * dividing by a quota of 0 yields Infinity or NaN rather than throwing.
         */
        public double taskQuota;
        public int taskPrize;
        public double currentData;
        public int id;
        public String status;

        public double getCurrentData() {
            return currentData;
        }

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public int getTaskPrize() {
            return taskPrize;
        }

        public double getTaskQuota() {
            return taskQuota;
        }

        public String getTaskRemark() {
            return taskRemark;
        }

        public void setCurrentData(double currentData) {
            this.currentData = currentData;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTaskPrize(int taskPrize) {
            this.taskPrize = taskPrize;
        }

        public void setTaskQuota(double taskQuota) {
            this.taskQuota = taskQuota;
        }

        public void setTaskRemark(String taskRemark) {
            this.taskRemark = taskRemark;
        }
    }
}
