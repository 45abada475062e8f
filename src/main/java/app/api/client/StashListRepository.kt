package app.api.client

import app.account.AccountApi
import app.analytics.AnalyticsFacade
import app.playback.core.PlayerListener
import torranor.StashApi

/**
 * The signed-in user's stash, built as RepositoryModule.provideUserStashRepository builds it.
 * MainActivity registers it with the player for as long as the activity lives.
 */
class StashListRepository(
    private val authRepository: AccountApi,
    private val stashApi: StashApi,
    private val analyticsService: AnalyticsFacade,
) : PlayerListener
