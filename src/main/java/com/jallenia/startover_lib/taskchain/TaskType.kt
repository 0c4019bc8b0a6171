package com.jallenia.startover_lib.taskchain

/** The kind of a start-up task a TaskListener hears about. */
enum class TaskType
