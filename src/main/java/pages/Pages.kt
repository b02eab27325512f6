/*
 * Exposes the app's tab route names and bottom bar under this package's names. PageContent draws
 * the bar for the given page, using the current composer and no changed flags.
 */
package pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.navigation.AppScreens

// The bottom bar's pages are the main screen's tab routes, and its bar is the main screen's

val pageNames: Collection<String> get() = AppScreens.routeNames as Collection<String>

@Composable
fun PageContent(controller: NavHostController, page: String) = AppScreens.bottomBar(controller, page, currentComposer, 0)
