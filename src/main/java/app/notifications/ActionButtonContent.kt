/*
 * Composes the inside of a full-width action button as a Compose lambda that takes a composer and
 * a change mask. It opens one layout node shaped as a 52 dp tall box with 14 dp rounded corners
 * and a three-colour linear gradient background. Into that box it emits either a 20 dp sized child
 * while loading or the button text at 15 sp. The node is built by hand in a fixed order: start the
 * node, create or reuse it, hand over the measure policy, locals, key hash and modifier, emit one
 * child inside a replaceable group, then end the node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import E.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.materialize
import G0.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.locations.updateCompositeKeyHash

class ActionButtonContent(private val text: String, private val loading: Boolean) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Both casts are unchecked preconditions: a p2 that is not a Composer or a p3 that is not
        // a Number throws ClassCastException before anything is emitted.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        when {
            // Skipping needs bit 16 set and bit 1 clear. For example, changed = 16 gives 16 and 17
            // = 16, so the content is skipped while the composer is skipping. Values of 17 or 0
            // give 17 or 0, so the content always recomposes.
            changed and 17 == 16 && composer.skipping -> composer.skipToGroupEnd()
            else -> {
                val buttonModifier = Modifier.fillMaxWidth().height(52.dp).background(
                    Brush.linearGradient(
                        listOf(ThemeColors.gradientStart, ThemeColors.gradientMiddle, ThemeColors.gradientEnd)
                    ),
                    RoundedCornerShape(14.dp)
                )
                val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(h0.b_2.h, false)
                val groupKey = composer.compoundKeyHash
                val composerCompositionLocalMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(buttonModifier)
                val factory = ComposeUiNode.Constructor
                // This startReusableNode must be matched by the endNode at the end of this branch.
                // On first composition a node is created from the factory; on recomposition the
                // existing node is reused.
                composer.startReusableNode()

                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Each ComposeUiNode setter is passed with its value in the order measure policy,
                // locals, key hash, modifier, all before any child is emitted.
                V.d_2.Q(ComposeUiNode.SetMeasurePolicy, composer, boxMeasurePolicy)
                V.d_2.Q(ComposeUiNode.SetResolvedCompositionLocals, composer, composerCompositionLocalMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed only when the node is new or the remembered value differs
                // from the current hash, so an unchanged position does no extra work.
                if (composer.inserting || composer.rememberedValue() != groupKey) {
                    updateCompositeKeyHash(groupKey, composer, groupKey, setCompositeKeyHash)
                }
                V.d_2.Q(ComposeUiNode.SetModifier, composer, modifier)
                // The two branches use different replaceable group keys, so toggling loading swaps
                // the child instead of reusing the other branch's slots.
                when {
                    loading -> {
                        composer.startReplaceableGroup(2132727066)
                        S.B0_2.a(Modifier.size(20.dp), o0.t_2.d, 2.dp, 0L, 0, composer, 438)
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        composer.startReplaceableGroup(2132941617)
                        S.a1_2.b(
                            text,
                            null,
                            o0.t_2.d,
                            15.sp,
                            U0.k_2.h,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            200064,
                            0,
                            131026
                        )
                        composer.endReplaceableGroup()
                    }
                }

                // Closes the box node, so the child emitted above belongs to it.
                composer.endNode()
            }
        }
        return Unit
    }

}
