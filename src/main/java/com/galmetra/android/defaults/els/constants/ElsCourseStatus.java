/*
 * Mutable holder of one course's progress state: the current step code with its completion flag,
 * the step being worked on, and four course-level completion flags, each set and read through
 * plain accessors. The fields have package access, so other classes in this package can write them
 * without going through the setters.
 */
package com.galmetra.android.defaults.els.constants;

public class ElsCourseStatus {

    /**
     * Both step strings start null and the five booleans start false, so a fresh instance reads as
     * nothing complete.
     */
    String currentStep;
    boolean isCurrentStepComplete;

    String doingStep;

    boolean isCourseFinished;
    boolean isAllStepComplete;
    boolean isCurrentCourseComplete;
    boolean isCourseStudyLast;

    public String getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(String currentStep) {
        this.currentStep = currentStep;
    }

    public boolean isCourseFinished() {
        return isCourseFinished;
    }

    public void setCourseFinished(boolean courseFinished) {
        this.isCourseFinished = courseFinished;
    }

    public boolean isAllStepComplete() {
        return isAllStepComplete;
    }

    public void setAllStepComplete(boolean allStepComplete) {
        this.isAllStepComplete = allStepComplete;
    }

    public boolean isCurrentCourseComplete() {
        return isCurrentCourseComplete;
    }

    public void setCurrentCourseComplete(boolean currentCourseComplete) {
        this.isCurrentCourseComplete = currentCourseComplete;
    }

    public boolean isCourseStudyLast() {
        return isCourseStudyLast;
    }

    public void setCourseStudyLast(boolean courseStudyLast) {
        this.isCourseStudyLast = courseStudyLast;
    }

    public boolean isCurrentStepComplete() {
        return isCurrentStepComplete;
    }

    public void setCurrentStepComplete(boolean currentStepComplete) {
        this.isCurrentStepComplete = currentStepComplete;
    }

    public String getDoingStep() {
        return doingStep;
    }

    public void setDoingStep(String doingStep) {
        this.doingStep = doingStep;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order; a null step prints as 'null' inside the
        // quotes, so output never fails on unset fields.
        return "ElsCourseStatus{" +
                "currentStep='" + currentStep + '\'' +
                ", isCurrentStepComplete=" + isCurrentStepComplete +
                ", doingStep='" + doingStep + '\'' +
                ", isCourseFinished=" + isCourseFinished +
                ", isAllStepComplete=" + isAllStepComplete +
                ", isCurrentCourseComplete=" + isCurrentCourseComplete +
                ", isCourseStudyLast=" + isCourseStudyLast +
                '}';
    }
}
