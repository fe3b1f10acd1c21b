/*
 * Carries one withoutSave flag, which stays false unless a caller passes true.
 */
package com.galmetra.lib.base.bean

class EventFinishCourseAct(val withoutSave: Boolean = false)
