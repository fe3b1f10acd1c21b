package com.galmetra.biz.task.ui.adapter
