/*
 * Composes one of two pieces chosen by mode: a padded, rounded message line, or a row of six
 * fixed-size boxes that show the entered code one character per box. The row path builds its nodes
 * by hand. Six box nodes are nested inside one row node, within one replaceable group, and the
 * first empty box is highlighted. Every node follows the same order: start, create or reuse, set
 * the measure policy, locals, key hash and modifier, emit the child, then end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import E.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import G0.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.locations.updateCompositeKeyHash

// Mode 0 draws the message text; any other mode draws the six code cells
class OtpDigitsContent(private val text: String?, private val mode: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (mode) {
            // Mode 0 has no skip check, so it emits every time it is invoked. A null text is shown
            // as an empty string.
            0 -> {
                val composer = p2 as Composer
                S.a1_2.b(
                    text ?: "",
                    Modifier.padding(bottom = 80.dp)
                        .background(Color(0xE01E1E1E), RoundedCornerShape(20.dp))
                        .padding(horizontal = 16.dp, vertical = 7.dp),
                    o0.t_2.d,
                    12.sp,
                    null,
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
                    3456,
                    0,
                    131056
                )
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                when {
                    // This uses the same skip rule as the button content: skip only when changed
                    // and 17 equals 16 and the composer is skipping.
                    changed and 17 == 16 && composer.skipping -> composer.skipToGroupEnd()
                    else -> {
                        // Non-zero modes require a non-null text; a null text throws
                        // NullPointerException here.
                        val code = text!!
                        // Cells are spaced 8 dp apart horizontally.
                        val arrangementSpacing = Arrangement.spacedBy(8.dp)
                        val verticalAlignment = h0.b_2.n
                        val rowMeasurePolicy = E.e0_2.b(arrangementSpacing, verticalAlignment, composer, 54)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowModifier = composer.materialize(Modifier)
                        val factory = ComposeUiNode.Constructor
                        // The row node opened here stays open until the endNode after the loop, so
                        // all six cells become its children.
                        composer.startReusableNode()
                        when {
                            composer.inserting -> composer.createNode(factory)
                            else -> composer.useNode()
                        }
                        V.d_2.Q(ComposeUiNode.SetMeasurePolicy, composer, rowMeasurePolicy)
                        V.d_2.Q(ComposeUiNode.SetResolvedCompositionLocals, composer, rowLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                        }
                        V.d_2.Q(ComposeUiNode.SetModifier, composer, rowModifier)
                        // One replaceable group wraps all six cells. It is closed before the row
                        // node ends, which keeps group and node nesting in order.
                        composer.startReplaceableGroup(-2017115062)
                        var index = 0
                        // Exactly six cells are always emitted, whatever the code length;
                        // characters past the sixth are not shown.
                        while (index < 6) {
                            // Yields the character at index, or an empty string when the code is
                            // shorter. For code "42", index 0 gives "4" and index 1 gives "2".
                            // Index 2 takes "42", whose length 2 is not 3, so that cell is blank.
                            val digit = code.take(index + 1).takeIf { it.length == index + 1 }?.last()?.toString() ?: ""
                            // The cell right after the last entered digit is highlighted
                            val isActive = index == code.length
                            // Each cell is 42 by 52 dp and is clipped to 12 dp rounded corners.
                            val digitShape = Modifier.size(42.dp, 52.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(o0.t_2.d, app.graphics.M_2.a)
                            // The active cell gets a 1.5 dp accent border and the others a 0.5 dp
                            // border in Color(0x1F000000). With six digits entered, index never
                            // reaches the length 6, so no cell is highlighted.
                            val digitBorder = digitShape.border(
                                (if (isActive) 1.5 else 0.5).dp,
                                ThemeColors.accent.takeIf { isActive } ?: Color(0x1F000000),
                                RoundedCornerShape(12.dp)
                            )
                            val cellMeasurePolicy = maybeCachedBoxMeasurePolicy(h0.b_2.h, false)
                            val cellKeyHash = composer.compoundKeyHash
                            val cellLocals = composer.currentCompositionLocalMap
                            val cellModifier = composer.materialize(digitBorder)
                            val cellFactory = ComposeUiNode.Constructor
                            // Each cell is its own box node nested in the row; it is created on
                            // insert and reused otherwise.
                            composer.startReusableNode()
                            when {
                                composer.inserting -> composer.createNode(cellFactory)
                                else -> composer.useNode()
                            }
                            V.d_2.Q(ComposeUiNode.SetMeasurePolicy, composer, cellMeasurePolicy)
                            V.d_2.Q(ComposeUiNode.SetResolvedCompositionLocals, composer, cellLocals)
                            val setCellKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != cellKeyHash) {
                                updateCompositeKeyHash(cellKeyHash, composer, cellKeyHash, setCellKeyHash)
                            }
                            V.d_2.Q(ComposeUiNode.SetModifier, composer, cellModifier)
                            S.a1_2.b(
                                digit,
                                null,
                                ThemeColors.digitText,
                                20.sp,
                                U0.k_2.h,
                                0L,
                                null,
                                TextAlign.Center,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                200064,
                                0,
                                130514
                            )
                            // Ends the cell node before advancing, so the row node is again the
                            // current parent for the next cell.
                            composer.endNode()
                            index++
                        }
                        composer.endReplaceableGroup()
                        // Closes the row node opened before the loop.
                        composer.endNode()
                    }
                }
            }
        }
        return Unit
    }

}
