package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/**
 * A table widget built using Compose.
 *
 * @param modifier the modifier to be applied to the table.
 * @param rowModifier the modifier to be applied to each row.
 * @param columnCount the number of columns in the table.
 * @param columnSizing a map that specifies the sizing for each column.
 *      The key is the index of the column and the value is the `Sizing` object.
 * @param defaultSizing the default sizing to be applied to columns that are not present in `columnSizing`.
 * @param columnAlignments a map that specifies the alignment for each column.
 *      The key is the index of the column and the value is the `Alignment` object.
 * @param rowCount the number of rows in the table.
 * @param rowDecoration an optional composable drawn below each row. It is called with the index of the row.
 * @param cellContent a composable function that generates the content of each cell in the table. The function is
 *      called with the column index and row index as arguments and should return a composable content for the cell.
 */
@Composable
fun Table(
    modifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier,
    columnCount: Int,
    columnSizing: Map<Int, Sizing>? = null,
    defaultSizing: Sizing = Sizing.WeightedSizing(),
    columnAlignments: Map<Int, Alignment>? = null,
    rowCount: Int,
    rowDecoration: (@Composable (rowIndex: Int) -> Unit)? = null,
    cellContent: @Composable (columnIndex: Int, rowIndex: Int) -> Unit
) {
    // Widest measured width in pixels seen so far for each intrinsic column, shared by every row
    // so cells in one column line up. Entries only ever grow, so a column never narrows while this
    // composition lives.
    val columnWidths = remember { mutableStateMapOf<Int, Int>() }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(rowCount) { row ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = rowModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    repeat(columnCount) { column ->
                        val sizing =
                            columnSizing?.get(column) ?: defaultSizing
                        // Modifier.weight is only available in RowScope, which is why this is
                        // built inside the Row.
                        val columnModifier = when (sizing) {
                            is Sizing.FlexibleSizing -> Modifier.fillMaxWidth(sizing.weight)
                            is Sizing.WeightedSizing -> Modifier.weight(sizing.weight)
                            Sizing.Intrinsic -> Modifier.layout { measurable, constraints ->
                                val placeable = measurable.measure(constraints)
                                // The cell takes the largest width seen in this column so far. For
                                // example, widths 40 then 70 give 70 for that cell and every later
                                // one.
                                val columnWidth =
                                    maxOf(
                                        (columnWidths[column] ?: 0),
                                        placeable.width
                                    )
                                // The map is written only when the width grows, so an equal width
                                // never changes the state the layout block reads.
                                if (columnWidth > (columnWidths[column] ?: 0)) {
                                    columnWidths[column] = columnWidth
                                }
                                val alignment =
                                    columnAlignments?.get(column) ?: Alignment.TopStart
                                // Only the horizontal part of the alignment is used here, and y is
                                // always 0. Alignments not listed fall back to start.
                                val xPosition = when (alignment) {
                                    Alignment.TopStart,
                                    Alignment.CenterStart,
                                    Alignment.BottomStart -> 0

                                    // Integer division: a column 101 wide with a 60-wide cell
                                    // gives 50 - 30 = 20.
                                    Alignment.TopCenter,
                                    Alignment.Center,
                                    Alignment.BottomCenter -> {
                                        (columnWidth / 2 - placeable.width / 2)
                                    }

                                    // A column 100 wide with a 60-wide cell gives an x of 40.
                                    Alignment.TopEnd,
                                    Alignment.CenterEnd,
                                    Alignment.BottomEnd -> columnWidth - placeable.width

                                    else -> 0
                                }
                                layout(columnWidth, placeable.height) {
                                    placeable.place(xPosition, 0)
                                }
                            }
                        }

                        val cellAlignment =
                            columnAlignments?.get(column) ?: Alignment.TopStart
                        Box(
                            modifier = columnModifier,
                            contentAlignment = cellAlignment,
                        ) {
                            cellContent(column, row)
                        }
                    }
                }
                // Drawn inside the per-row Column, so it sits below that row's cells.
                rowDecoration?.invoke(row)
            }
        }
    }
}
