/*
 * Lays out a flow helper's referenced widgets by wiring anchor constraints, and sizes them through
 * a shared measure request. layoutChildren runs the parent step first, then picks a strategy from
 * chainStyle: styles 0, 1 and 3 hand the work to ChainBuilder entries in widgetList, while style 2
 * builds a grid from head arrays filled elsewhere. resolveWidth and resolveHeight derive a tile's
 * vertical and horizontal size from its match mode, and call measureWidget to re-measure when a
 * percentage changes that size. measureWidget fills the reused measurer, runs the measure strategy
 * and copies size and baseline back onto the tile.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintFlowHelper extends LayoutHelperWidget {
    /**
     * Reused by every measureWidget call, so its fields hold only the most recent request and
     * result and must be read right after measuring.
     */
    public MeasureRequest measurer;

    /**
     * Taken from the parent WidgetContainer the first time measureWidget runs while this is null.
     */
    public MeasureStrategy measureStrategy;

    public int horizontalGap;

    public int verticalGap;

    public int maxElements;

    public int firstHorizontalMargin;
    public int firstVerticalMargin;

    public int lastHorizontalMargin;
    public int lastVerticalMargin;

    /**
     * Selects the layout path in layoutChildren; values outside 0 to 3 add no constraints.
     */
    public int chainStyle;

    public float horizontalBias;
    public float verticalBias;

    public float horizontalCenter;
    public float verticalCenter;

    public float horizontalShift;
    public float verticalShift;

    public int horizontalStyleMargin;
    public int verticalStyleMargin;

    public int horizontalPadding;
    public int verticalPadding;

    public int wrapType;

    public int orientation;

    public int measureMode;

    public ArrayList<ChainBuilder> widgetList;

    /**
     * Row heads for grid mode, chained top to bottom; each cell's top and bottom follow the head
     * of its row.
     */
    public LayoutWidget[] verticalChains;

    /**
     * Column heads for grid mode, chained left to right; each cell's left and right follow the
     * head of its column.
     */
    public LayoutWidget[] horizontalChains;

    /**
     * Holds the column count at index 0 and the row count at index 1 for grid mode.
     */
    public int[] chainSizes;

    /**
     * Grid cells; the first matrixSize of them get their anchors reset before wiring.
     */
    public LayoutWidget[] matrixWidgets;
    public int matrixSize;

    public int horizontalStartPadding;
    public int verticalStartPadding;
    public int horizontalEndPadding;
    public int verticalEndPadding;

    public int firstLeftMargin;
    public int lastRightMargin;

    public boolean needsLayout;

    @Override
    public final void invalidateWidgets() {
        // Flags each non-null widget among the first widgetCount so it is measured again on the
        // next pass.
        for (int i = 0; i < this.widgetCount; i++) {
            LayoutWidget widget = this.widgets[i];

            if (widget != null) {
                widget.measureRequested = true;
            }
        }
    }

    /**
     * Returns a size from the tile's vertical axis: only vertical behavior 3 consults
     * matchHeightMode, and any other behavior or mode falls through to the current height. Mode 0
     * yields 0, mode 1 the height, and mode 3 width times dimensionRatio rounded half up, so width
     * 10 and ratio 1.25 give (int) 13.0 = 13.
     */
    public final int resolveWidth(LayoutWidget tile, int size) {
        if (tile == null) {
            return 0;
        }

        if (tile.dimensionBehaviors[1] == 3) {
            if (tile.matchHeightMode == 0) {
                return 0;
            }

            if (tile.matchHeightMode == 2) {
                // Mode 2 scales size by percentHeight: 0.5 of 400 gives 200, and if the height is
                // then 180 the tile is re-measured with vertical behavior 1 and dimension 200
                // before 200 is returned.
                int newWidth = (int) (tile.percentHeight * size);
                if (newWidth != tile.getHeight()) {
                    tile.measureChanged = true;
                    measureWidget(tile.dimensionBehaviors[0], tile.getWidth(), 1, newWidth, tile);
                }
                return newWidth;
            }

            if (tile.matchHeightMode == 1) {
                return tile.getHeight();
            }

            if (tile.matchHeightMode == 3) {
                return (int) (tile.getWidth() * tile.dimensionRatio + 0.5f);
            }
        }

        return tile.getHeight();
    }

    /**
     * Mirror of resolveWidth on the horizontal axis: horizontal behavior 3 consults
     * matchWidthMode, mode 2 scales size by percentWidth and re-measures with horizontal behavior
     * 1 when the width differs, mode 3 uses height times dimensionRatio, and everything else
     * returns the current width.
     */
    public final int resolveHeight(LayoutWidget tile, int size) {
        if (tile == null) {
            return 0;
        }

        if (tile.dimensionBehaviors[0] == 3) {
            if (tile.matchWidthMode == 0) {
                return 0;
            }

            if (tile.matchWidthMode == 2) {
                int newHeight = (int) (tile.percentWidth * size);
                if (newHeight != tile.getWidth()) {
                    tile.measureChanged = true;
                    measureWidget(1, newHeight, tile.dimensionBehaviors[1], tile.getHeight(), tile);
                }
                return newHeight;
            }

            if (tile.matchWidthMode == 1) {
                return tile.getWidth();
            }

            if (tile.matchWidthMode == 3) {
                return (int) (tile.getHeight() * tile.dimensionRatio + 0.5f);
            }
        }

        return tile.getWidth();
    }

    /**
     * Callers pass the horizontal behavior and size first and the vertical pair second; a strategy
     * must be set here or on the parent, since it is called without a check.
     */
    public final void measureWidget(int tileType, int tileSize, int tileType2, int tileSize2, LayoutWidget tile) {
        // Request the measurer
        MeasureRequest measurer = this.measurer;

        // Take the measure strategy from the parent container when none is set
        if (this.measureStrategy == null && this.parent != null) {
            this.measureStrategy = ((WidgetContainer) this.parent).measureStrategy;
        }
        MeasureStrategy measureStrategy = this.measureStrategy;

        measurer.horizontalBehavior = tileType;
        measurer.verticalBehavior = tileType2;
        measurer.horizontalDimension = tileSize;
        measurer.verticalDimension = tileSize2;

        // Measure the widget
        measureStrategy.measure(tile, measurer);

        // Set the tile's width & height
        tile.setWidth(measurer.measuredWidth);
        tile.setHeight(measurer.measuredHeight);

        // Set the tile's baseline
        tile.hasBaseline = measurer.measuredHasBaseline;
        tile.setBaseline(measurer.measuredBaseline);
    }

    @Override
    public final void layoutChildren(ConstraintSystem system, boolean optimize) {
        ArrayList<ChainBuilder> widgetList = this.widgetList;
        super.layoutChildren(system, optimize);

        boolean isRtl = false;
        if (this.parent != null) {
            if (((WidgetContainer) this.parent).isRtl) {
                isRtl = true;
            }
        }

        switch (this.chainStyle) {
            case 0: {
                if (widgetList.size() > 0) {
                    // Style 0 passes only the first builder, marked as last, so any further
                    // builders receive no constraints.
                    widgetList.get(0).applyChainConstraints(0, isRtl, true);
                }
                break;
            }
            case 1: {
                int size = widgetList.size();
                for (int i = 0; i < size; i++) {
                    // Each builder gets its index, and only the final one is flagged as last.
                    widgetList.get(i).applyChainConstraints(i, isRtl, i == size - 1);
                }
                break;
            }
            case 2: {
                // Grid mode needs all three arrays; if any is null no grid constraints are added.
                if (this.chainSizes != null && this.horizontalChains != null && this.verticalChains != null) {
                    for (int i = 0; i < this.matrixSize; i++) {
                        LayoutWidget tile = this.matrixWidgets[i];

                        tile.resetAnchors();
                    }

                    int hSize = this.chainSizes[0];
                    int vSize = this.chainSizes[1];

                    // The previous tile of the current chain, cleared before the vertical chain
                    LayoutWidget prevTile = null;

                    float horizontalBias = this.horizontalBias;
                    {
                        for (int i = 0; i < hSize; i++) {
                            int j = i;
                            float k = horizontalBias;
                            if (isRtl) {
                                // In right-to-left layouts heads are visited from the last index
                                // down and the bias is mirrored, so with hSize 3 position 0 uses
                                // head 2 and bias 0.3 becomes 0.7.
                                j = hSize - i - 1;
                                k = 1.0f - horizontalBias;
                            }

                            LayoutWidget tile = this.horizontalChains[j];

                            if (tile != null) {
                                AnchorTarget anchorI = tile.left;
                                // Heads with visibility 8 are skipped and prevTile keeps the last
                                // visible one; only the head at position 0 gets the left edge,
                                // chain style and bias, so if it is skipped none does.
                                if (tile.visibility != 8) {
                                    if (i == 0) {
                                        tile.connect(anchorI, this.left, this.firstLeftMargin);
                                        tile.chainHorizontalStyle = this.horizontalGap;
                                        tile.chainHorizontalBias = k;
                                    }

                                    if (i == hSize - 1) {
                                        tile.connect(tile.right, this.right, this.lastRightMargin);
                                    }

                                    if (i > 0 && prevTile != null) {
                                        AnchorTarget prevAnchor = prevTile.right;
                                        tile.connect(anchorI, prevAnchor, this.horizontalStyleMargin);
                                        // Linking both ways, this left to the previous right with
                                        // the margin and the previous right back to this left,
                                        // forms the chain between the two heads.
                                        prevTile.connect(prevAnchor, anchorI, 0);
                                    }
                                    prevTile = tile;
                                }
                            }
                        }
                    }

                    prevTile = null;
                    float verticalBias = this.verticalBias;
                    {
                        for (int i = 0; i < vSize; i++) {
                            LayoutWidget tile = this.verticalChains[i];

                            if (tile != null) {
                                AnchorTarget anchorJ = tile.top;
                                if (tile.visibility != 8) {
                                    if (i == 0) {
                                        tile.connect(anchorJ, this.top, this.horizontalStartPadding);
                                        tile.chainVerticalStyle = this.verticalGap;
                                        tile.chainVerticalBias = verticalBias;
                                    }

                                    if (i == vSize - 1) {
                                        tile.connect(tile.bottom, this.bottom, this.verticalStartPadding);
                                    }

                                    if (i > 0 && prevTile != null) {
                                        AnchorTarget prevAnchor = prevTile.bottom;
                                        tile.connect(anchorJ, prevAnchor, this.verticalStyleMargin);
                                        prevTile.connect(prevAnchor, anchorJ, 0);
                                    }
                                    prevTile = tile;
                                }
                            }
                        }
                    }

                    // Set widgets' anchors
                    for (int i = 0; i < hSize; i++) {
                        for (int j = 0; j < vSize; j++) {
                            // Cells are stored row by row, or column by column when orientation is
                            // 1: with hSize 3 and vSize 2, cell i=1, j=1 is index 4, or 3 in
                            // column order.
                            int k = j * hSize + i;
                            if (this.orientation == 1) {
                                k = i * vSize + j;
                            }

                            LayoutWidget tile = null;

                            if (k < this.matrixWidgets.length) {
                                tile = this.matrixWidgets[k];
                            }

                            if (tile != null && tile.visibility != 8) {
                                LayoutWidget hChain = this.horizontalChains[i];
                                LayoutWidget vChain = this.verticalChains[j];

                                // A head is not connected to itself; every other visible cell
                                // aligns its edges to its column and row heads, and an index past
                                // the array's end leaves the cell empty.
                                if (tile != hChain) {
                                    tile.connect(tile.left, hChain.left, 0);
                                    tile.connect(tile.right, hChain.right, 0);
                                }

                                if (tile != vChain) {
                                    tile.connect(tile.top, vChain.top, 0);
                                    tile.connect(tile.bottom, vChain.bottom, 0);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                int size = widgetList.size();
                for (int i = 0; i < size; i++) {
                    widgetList.get(i).applyChainConstraints(i, isRtl, i == size - 1);
                }
                break;
            }
        }
        this.needsLayout = false;
    }

}
