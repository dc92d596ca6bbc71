package com.sydara.sydara.v2.ui.splash

import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder
import app.di.ServiceLocator
import app.main.MainScreen
import com.github.terrakok.cicerone.BackTo as ClearStack
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward as PushScreen
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.Replace as SetRootScreen

class SplashScreensLoader(
    val activity: SplashActivity,
    val publisherId: Long?,
    val publisherRefId: Long?,
    val completedOnly: Boolean,
    val searchQuery: String?,
    val categoryFilter: String?
) : () -> Unit {

    /**
     * Reads activity.v2Data only when invoked, so null data leaves those arguments null. sortOrder
     * stays null unless sortTab exactly matches an enum name.
     */
    override fun invoke() {
        val dispatcher = ServiceLocator.getDispatcher()
        val v2Data = activity.arg
        // MainScreenArg is Java, so its arguments go by position: navigation, brochureItemId,
        // overlayId, sortTab, standaloneUrl, startOnboarding, startUrl, startMessage, showLogin,
        // shoppingInviteNotification.
        val mainArgs = MainScreen.MainScreenArg(
            v2Data?.mainNavigation,
            publisherId,
            publisherRefId,
            BrochureOverviewSortOrder.values().find { it.name == activity.arg?.sortTab },
            activity.arg?.standaloneUrl,
            completedOnly,
            searchQuery,
            categoryFilter,
            null,
            null
        )

        // the first screen becomes the new root, any further ones are pushed on top
        val screens = arrayOf<Screen>(MainScreen(mainArgs))
        val commands = screens.mapIndexed<Screen, Command> { index, screen ->
            if (index == 0) SetRootScreen(screen) else PushScreen(screen)
        }

        // ClearStack must come first so the new root replaces the old back stack instead of
        // sitting on top of it.
        dispatcher.dispatch(
            ClearStack(null),
            *commands.toTypedArray()
        )
    }
}
