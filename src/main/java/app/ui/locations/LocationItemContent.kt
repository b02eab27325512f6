/*
 * Supplies two inner pieces: the country name and feature chips of one location row, drawn into
 * the caller's FlowRow, and the main navigation host placed inside a Scaffold's padding.
 * MainScaffoldContent is the function object the Scaffold invokes with its padding. It composes
 * MainNavContent, whose NavHost starts at the "connect" route and gets its routes from
 * mainNavGraph.
 */
package app.ui.locations

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.NavGraphBlock
import com.jalvolix.data.model.ServerLocation
import composition.compose

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.LocationItemContent(location: ServerLocation) {
    Text(
        text = location.countryName,
        color = Color(0xFF1C1C1E),
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
    // An empty features list leaves just the country name. Otherwise each chip is a separate
    // FlowRow child, so chips wrap to a new line when the row runs out of width.
    for (feature in location.features) {
        // These values are smaller than FeatureChip's defaults of 11.sp, 7.dp and 5.dp; vertical
        // padding keeps its 2.dp default.
        FeatureChip(feature = feature, fontSize = 10.sp, paddingH = 5.dp, corner = 4.dp)
    }
}

@Composable
internal fun MainNavContent(navController: NavHostController, innerPadding: PaddingValues) {
    // The "connect" start route has to be among the routes mainNavGraph registers, or the NavHost
    // cannot build its graph.
    NavHost(
        navController = navController,
        startDestination = "connect",
        modifier = Modifier.padding(innerPadding),
    ) {
        mainNavGraph(navController)
    }
}

// The inner graph's routes, as the route table's NavGraphBlock index 2 registers them
internal fun NavGraphBuilder.mainNavGraph(navController: NavHostController) {
    NavGraphBlock(navController, 2).invoke(this)
}

/** The main Scaffold's content lambda (AppScreens.mainScreen): [MainNavContent] in its padding. */
class MainScaffoldContent(
    @Suppress("unused") private val kind: Int,
    private val navController: NavHostController,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) =
        composer.compose { MainNavContent(navController, innerPadding) }
}
