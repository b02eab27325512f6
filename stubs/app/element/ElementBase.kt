// Joins app.element.ElementBase to androidx.compose.ui.platform.InspectorValueInfo, with no inspector info.
package app.element

import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo

abstract class ElementBase : InspectorValueInfo(NoInspectorInfo)
