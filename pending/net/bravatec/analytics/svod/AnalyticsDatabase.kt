package net.bravatec.analytics.svod

import app.room.support.a2_2
import app.room.support.m_2
import rw.AnalyticsDao
import rw.AnalyticsEvent

/**
 * The only entity is AnalyticsEvent; getDao is its sole accessor.
 */
@m_2(entities = [AnalyticsEvent::class], version = 1)
abstract class AnalyticsDatabase : a2_2() {
    abstract fun getDao(): AnalyticsDao
}
