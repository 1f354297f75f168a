package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items

/** Which of an audit summary's lists a screen shows. */
enum class SummaryType {
    DETECTED,
    NOT_DETECTED,
    NOT_ASSIGNED_HERE,
}
