package com.mad.android.minimaldaily.model

/**
 * Event bus message asking the visible screen to show text in a dialog.
 */
data class AlertEvent(val text: String)
