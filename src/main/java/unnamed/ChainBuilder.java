/*
 * Builds constraints for one line of a flow layout, the widgets at
 * container.matrixWidgets[beginIndex, beginIndex + widgetCount). addWidget is called once per
 * widget. It adds to the line's length and keeps the largest cross-axis value, remembering the
 * widget that has it as firstWidget. distributeMatchConstraints can then share leftover space
 * among the widgets counted in matchCount and recompute those totals. applyChainConstraints resets
 * the widgets' anchors and chains them between the four boundary anchors, aligning the others on
 * firstWidget. orientation 0 runs the line horizontally and any other value vertically. Each pass
 * over the range stops early at container.matrixSize.
 */
package unnamed;

public final class ChainBuilder {
    /**
     * Index in container.matrixWidgets of this line's first slot; together with widgetCount it
     * bounds every loop over the line.
     */
    public int beginIndex;
    public AnchorTarget bottomAnchor;
    public int bottomMargin;
    public final ConstraintFlowHelper container;
    public AnchorTarget endAnchor;
    public int endMargin;
    /**
     * With orientation 0, startSize is the running length and endSize mirrors the largest
     * resolveWidth value; with any other orientation the roles swap. This is why getHorizontalSize
     * reads startSize and getVerticalSize reads endSize.
     */
    public int endSize;
    /**
     * Widget with the largest cross-axis value seen so far; the first one wins ties because the
     * comparison is strict. applyChainConstraints uses it as the head and alignment reference, and
     * wires nothing while it is null.
     */
    public ConstraintWidget firstWidget;
    public int gravity;
    /**
     * Number of added widgets whose dimension behavior on the line's axis is 3; they add 0 to the
     * running length until distributeMatchConstraints measures them.
     */
    public int matchCount;
    /**
     * Cross-axis value of firstWidget, used as the bar a later widget must strictly exceed to
     * replace it.
     */
    public int maxSize;
    public int orientation;
    public AnchorTarget startAnchor;
    public int startMargin;
    public int startSize;
    public AnchorTarget topAnchor;
    public int topMargin;
    /**
     * Number of widgets added; it can reach past the end of the matrix, so every loop also tests
     * matrixSize.
     */
    public int widgetCount;
    
    public ChainBuilder(final ConstraintFlowHelper container, final int orientation, final AnchorTarget startAnchor, final AnchorTarget topAnchor, final AnchorTarget endAnchor, final AnchorTarget bottomAnchor, final int gravity) {
        this.container = container;
        this.firstWidget = null;
        this.maxSize = 0;
        this.startSize = 0;
        this.endSize = 0;
        this.beginIndex = 0;
        this.widgetCount = 0;
        this.matchCount = 0;
        this.orientation = orientation;
        this.startAnchor = startAnchor;
        this.topAnchor = topAnchor;
        this.endAnchor = endAnchor;
        this.bottomAnchor = bottomAnchor;
        // Initial margins are copied from four container fields; configure can overwrite them
        // later.
        this.startMargin = container.firstLeftMargin;
        this.topMargin = container.horizontalStartPadding;
        this.endMargin = container.lastRightMargin;
        this.bottomMargin = container.verticalStartPadding;
        this.gravity = gravity;
    }
    
    /**
     * Adds one widget's contribution. For orientation 0, resolveHeight values of 40 and 60 with a
     * horizontalStyleMargin of 8 give startSize 40+8+60+8 = 116, and endSize becomes the larger
     * resolveWidth. Each widget whose visibility is not 8 adds a margin after itself, including
     * the last one; the size getters take off one margin.
     */
    public final void addWidget(final ConstraintWidget widget) {
        if (this.orientation == 0) {
            final int resolveHeight = this.container.resolveHeight(widget, this.gravity);
            int size;
            // A widget with behavior 3 on this axis is counted but sized at 0 here, leaving its
            // length to distributeMatchConstraints.
            if (widget.dimensionBehaviors[0] == 3) {
                ++this.matchCount;
                size = 0;
            }
            else {
                size = resolveHeight;
            }
            this.startSize += size + ((widget.visibility != 8) ? this.container.horizontalStyleMargin : 0);
            final int resolveWidth = this.container.resolveWidth(widget, this.gravity);
            // Keep the widget with the largest cross value; endSize is set to the same value as
            // maxSize in this orientation.
            if (this.firstWidget == null || this.maxSize < resolveWidth) {
                this.firstWidget = widget;
                this.maxSize = resolveWidth;
                this.endSize = resolveWidth;
            }
        }
        else {
            // Any other orientation: endSize accumulates the resolveWidth values plus
            // verticalStyleMargin, and startSize tracks the largest resolveHeight.
            final int resolveHeight = this.container.resolveHeight(widget, this.gravity);
            final int resolveWidth = this.container.resolveWidth(widget, this.gravity);
            int size;
            if (widget.dimensionBehaviors[1] == 3) {
                ++this.matchCount;
                size = 0;
            }
            else {
                size = resolveWidth;
            }
            this.endSize += size + ((widget.visibility != 8) ? this.container.verticalStyleMargin : 0);
            if (this.firstWidget == null || this.maxSize < resolveHeight) {
                this.firstWidget = widget;
                this.maxSize = resolveHeight;
                this.startSize = resolveHeight;
            }
        }
        ++this.widgetCount;
    }
    
    /**
     * Wires the line into constraints. reversed walks the widgets from the end of the range, and
     * lastChain pins the head to the far boundary anchor. chainIndex above 0 adds a style margin
     * to the head's leading offset and links the owner of the leading boundary anchor back to the
     * head.
     */
    public final void applyChainConstraints(final int chainIndex, final boolean reversed, final boolean lastChain) {
        final int widgetCount = this.widgetCount;
        // Clears the old connections of every widget in the range before any new link is made;
        // otherwise constraints from an earlier pass would stay attached.
        for (int i = 0; i < widgetCount; ++i) {
            final int index = this.beginIndex + i;
            if (index >= this.container.matrixSize) {
                break;
            }
            final ConstraintWidget widget = this.container.matrixWidgets[index];
            if (widget != null) {
                widget.resetAnchors();
            }
        }
        // An empty line, or one without a firstWidget, gets only the reset above.
        if (widgetCount != 0 && this.firstWidget != null) {
            // True only when chainIndex is 0 and lastChain is set. The non-head widgets of such a
            // line span the outer anchors instead of matching the head.
            final boolean fillLastChain = lastChain && chainIndex == 0;
            int firstVisible = -1;
            int lastVisible = -1;
            // firstVisible and lastVisible record the step numbers, in traversal order, of the
            // first and last widgets with visibility 0; both stay -1 if there is none.
            for (int j = 0; j < widgetCount; ++j) {
                int position;
                if (reversed) {
                    position = widgetCount - 1 - j;
                }
                else {
                    position = j;
                }
                final int index = this.beginIndex + position;
                if (index >= this.container.matrixSize) {
                    break;
                }
                final ConstraintWidget widget = this.container.matrixWidgets[index];
                if (widget != null && widget.visibility == 0) {
                    if (firstVisible == -1) {
                        firstVisible = j;
                    }
                    lastVisible = j;
                }
            }
            if (this.orientation == 0) {
                final ConstraintWidget firstWidget = this.firstWidget;
                // The head carries the cross-axis chain style used when lines are linked to each
                // other.
                firstWidget.verticalChainStyle = this.container.verticalGap;
                final AnchorTarget bottomAnchor = firstWidget.bottomAnchor;
                final AnchorTarget topAnchor = firstWidget.topAnchor;
                int topOffset;
                // Lines with chainIndex above 0 add verticalStyleMargin to topMargin, e.g. 4 + 8 =
                // 12.
                if (chainIndex > 0) {
                    topOffset = this.topMargin + this.container.verticalStyleMargin;
                }
                else {
                    topOffset = this.topMargin;
                }
                topAnchor.connect(this.topAnchor, topOffset);
                if (lastChain) {
                    bottomAnchor.connect(this.bottomAnchor, this.bottomMargin);
                }
                if (chainIndex > 0) {
                    // Closes the cross-axis chain: the widget owning this.topAnchor points its
                    // bottom back at the head's top.
                    this.topAnchor.owner.bottomAnchor.connect(topAnchor, 0);
                }
                // Widget whose baseline the others align to; falls back to the largest widget
                ConstraintWidget baselineWidget;
                findBaseline: {
                    // With verticalPadding 3 and a head that is not chainable, the first chainable
                    // widget in traversal order becomes the baseline. Reaching matrixSize ends the
                    // search, and if no chainable widget is found the head is used.
                    if (this.container.verticalPadding == 3 && !firstWidget.isChainable) {
                        for (int k = 0; k < widgetCount; ++k) {
                            int position;
                            if (reversed) {
                                position = widgetCount - 1 - k;
                            }
                            else {
                                position = k;
                            }
                            final int index = this.beginIndex + position;
                            if (index >= this.container.matrixSize) {
                                break;
                            }
                            baselineWidget = this.container.matrixWidgets[index];
                            if (baselineWidget.isChainable) {
                                break findBaseline;
                            }
                        }
                    }
                    baselineWidget = firstWidget;
                }
                ConstraintWidget previous = null;
                for (int l = 0; l < widgetCount; ++l) {
                    int position;
                    if (reversed) {
                        position = widgetCount - 1 - l;
                    }
                    else {
                        position = l;
                    }
                    final int index = this.beginIndex + position;
                    if (index >= this.container.matrixSize) {
                        break;
                    }
                    final ConstraintWidget widget = this.container.matrixWidgets[index];
                    if (widget != null) {
                        final AnchorTarget widgetBottom = widget.bottomAnchor;
                        final AnchorTarget widgetTop = widget.topAnchor;
                        final AnchorTarget widgetLeft = widget.leftAnchor;
                        // The first widget in traversal order takes the start boundary; the last
                        // in traversal order takes the end boundary below.
                        if (l == 0) {
                            widget.connect(widgetLeft, this.startAnchor, this.startMargin);
                        }
                        // Slot 0 of the range gets the horizontal chain style and bias whatever
                        // the direction. A reversed line mirrors the bias, so 0.25 becomes 0.75.
                        if (position == 0) {
                            final int horizontalGap = this.container.horizontalGap;
                            float bias;
                            if (reversed) {
                                bias = 1.0f - this.container.horizontalBias;
                            }
                            else {
                                bias = this.container.horizontalBias;
                            }
                            int chainStyle;
                            // With beginIndex 0 and firstHorizontalMargin not -1, that style and
                            // horizontalCenter apply. Otherwise a last line uses
                            // lastHorizontalMargin and horizontalShift when that style is not -1.
                            // Every other case keeps horizontalGap and horizontalBias.
                            if (this.beginIndex == 0 && (chainStyle = this.container.firstHorizontalMargin) != -1) {
                                if (reversed) {
                                    bias = 1.0f - this.container.horizontalCenter;
                                }
                                else {
                                    bias = this.container.horizontalCenter;
                                }
                            }
                            else if (lastChain && (chainStyle = this.container.lastHorizontalMargin) != -1) {
                                if (reversed) {
                                    bias = 1.0f - this.container.horizontalShift;
                                }
                                else {
                                    bias = this.container.horizontalShift;
                                }
                            }
                            else {
                                chainStyle = horizontalGap;
                            }
                            widget.horizontalChainStyle = chainStyle;
                            widget.horizontalBiasPercent = bias;
                        }
                        if (l == widgetCount - 1) {
                            widget.connect(widget.rightAnchor, this.endAnchor, this.endMargin);
                        }
                        // Links neighbours both ways to form the chain: this left goes to the
                        // previous right with horizontalStyleMargin, and the previous right goes
                        // back to this left with 0.
                        if (previous != null) {
                            final AnchorTarget rightAnchor = previous.rightAnchor;
                            widgetLeft.connect(rightAnchor, this.container.horizontalStyleMargin);
                            // When the first visible widget follows non-visible ones, its
                            // connected left anchor takes startMargin as its gone margin.
                            if (l == firstVisible) {
                                final int startMargin = this.startMargin;
                                if (widgetLeft.isConnected()) {
                                    widgetLeft.goneMargin = startMargin;
                                }
                            }
                            rightAnchor.connect(widgetLeft, 0);
                            // On the widget just after the last visible one, the previous (last
                            // visible) widget's right anchor takes endMargin as its gone margin.
                            if (l == lastVisible + 1) {
                                final int endMargin = this.endMargin;
                                if (rightAnchor.isConnected()) {
                                    rightAnchor.goneMargin = endMargin;
                                }
                            }
                        }
                        // Places non-head widgets across the line. Value 3 uses baseline alignment
                        // when both the baseline widget and this widget are chainable. Value 0
                        // aligns tops to the head and 1 aligns bottoms. Any other value binds both
                        // sides: centred on the head, or, for a single line, spanning the outer
                        // anchors with their margins.
                        if (widget != firstWidget) {
                            final int verticalPadding = this.container.verticalPadding;
                            if (verticalPadding == 3 && baselineWidget.isChainable && widget != baselineWidget && widget.isChainable) {
                                widget.baselineAnchor.connect(baselineWidget.baselineAnchor, 0);
                            }
                            else if (verticalPadding != 0) {
                                if (verticalPadding != 1) {
                                    if (fillLastChain) {
                                        widgetTop.connect(this.topAnchor, this.topMargin);
                                        widgetBottom.connect(this.bottomAnchor, this.bottomMargin);
                                    }
                                    else {
                                        widgetTop.connect(topAnchor, 0);
                                        widgetBottom.connect(bottomAnchor, 0);
                                    }
                                }
                                else {
                                    widgetBottom.connect(bottomAnchor, 0);
                                }
                            }
                            else {
                                widgetTop.connect(topAnchor, 0);
                            }
                        }
                        previous = widget;
                    }
                }
            }
            else {
                // Any other orientation uses the same scheme with the axes swapped. Here reversed
                // mirrors the head between the end and start anchors instead of reversing the
                // widget order.
                final ConstraintWidget firstWidget = this.firstWidget;
                firstWidget.horizontalChainStyle = this.container.horizontalGap;
                final AnchorTarget leftAnchor = firstWidget.leftAnchor;
                final AnchorTarget rightAnchor = firstWidget.rightAnchor;
                int startOffset;
                if (chainIndex > 0) {
                    startOffset = this.startMargin + this.container.horizontalStyleMargin;
                }
                else {
                    startOffset = this.startMargin;
                }
                // A reversed line anchors the head's right side to endAnchor with the leading
                // offset and, if last, its left side to startAnchor with endMargin.
                if (reversed) {
                    rightAnchor.connect(this.endAnchor, startOffset);
                    if (lastChain) {
                        leftAnchor.connect(this.startAnchor, this.endMargin);
                    }
                    if (chainIndex > 0) {
                        this.endAnchor.owner.leftAnchor.connect(rightAnchor, 0);
                    }
                }
                else {
                    leftAnchor.connect(this.startAnchor, startOffset);
                    if (lastChain) {
                        rightAnchor.connect(this.endAnchor, this.endMargin);
                    }
                    if (chainIndex > 0) {
                        this.startAnchor.owner.rightAnchor.connect(leftAnchor, 0);
                    }
                }
                ConstraintWidget previous = null;
                // Widgets are always walked in range order here; reversed only changes the
                // boundary links above and the alignment below.
                for (int position = 0; position < widgetCount; ++position) {
                    final int index = this.beginIndex + position;
                    if (index >= this.container.matrixSize) {
                        break;
                    }
                    final ConstraintWidget widget = this.container.matrixWidgets[index];
                    if (widget != null) {
                        final AnchorTarget widgetTop = widget.topAnchor;
                        final AnchorTarget widgetRight = widget.rightAnchor;
                        final AnchorTarget widgetLeft = widget.leftAnchor;
                        // Slot 0 is the chain head. It takes the top boundary and the vertical
                        // chain style and bias, with the same first-line and last-line overrides
                        // as above but no mirroring.
                        if (position == 0) {
                            widget.connect(widgetTop, this.topAnchor, this.topMargin);
                            int chainStyle = this.container.verticalGap;
                            float verticalBiasPercent = this.container.verticalBias;
                            int margin;
                            if (this.beginIndex == 0 && (margin = this.container.firstVerticalMargin) != -1) {
                                verticalBiasPercent = this.container.verticalCenter;
                                chainStyle = margin;
                            }
                            else if (lastChain) {
                                margin = this.container.lastVerticalMargin;
                                if (margin != -1) {
                                    verticalBiasPercent = this.container.verticalShift;
                                    chainStyle = margin;
                                }
                            }
                            widget.verticalChainStyle = chainStyle;
                            widget.verticalBiasPercent = verticalBiasPercent;
                        }
                        // The last slot takes the bottom boundary with bottomMargin.
                        if (position == widgetCount - 1) {
                            widget.connect(widget.bottomAnchor, this.bottomAnchor, this.bottomMargin);
                        }
                        if (previous != null) {
                            final AnchorTarget bottomAnchor = previous.bottomAnchor;
                            widgetTop.connect(bottomAnchor, this.container.verticalStyleMargin);
                            if (position == firstVisible) {
                                final int topMargin = this.topMargin;
                                if (widgetTop.isConnected()) {
                                    widgetTop.goneMargin = topMargin;
                                }
                            }
                            bottomAnchor.connect(widgetTop, 0);
                            if (position == lastVisible + 1) {
                                final int bottomMargin = this.bottomMargin;
                                if (bottomAnchor.isConnected()) {
                                    bottomAnchor.goneMargin = bottomMargin;
                                }
                            }
                        }
                        if (widget != firstWidget) {
                            // When reversed, alignment values 1 and 0 swap sides, so 1 aligns left
                            // edges and 0 right edges. Value 2 binds both, and other values add no
                            // cross-axis link.
                            if (reversed) {
                                switch (this.container.horizontalPadding) {
                                    case 2: {
                                        widgetLeft.connect(leftAnchor, 0);
                                        widgetRight.connect(rightAnchor, 0);
                                        break;
                                    }
                                    case 1: {
                                        widgetLeft.connect(leftAnchor, 0);
                                        break;
                                    }
                                    case 0: {
                                        widgetRight.connect(rightAnchor, 0);
                                        break;
                                    }
                                }
                            }
                            else {
                                switch (this.container.horizontalPadding) {
                                    case 2: {
                                        // For a single line, value 2 stretches across the outer
                                        // anchors with their margins instead of matching the head.
                                        if (fillLastChain) {
                                            widgetLeft.connect(this.startAnchor, this.startMargin);
                                            widgetRight.connect(this.endAnchor, this.endMargin);
                                            break;
                                        }
                                        widgetLeft.connect(leftAnchor, 0);
                                        widgetRight.connect(rightAnchor, 0);
                                        break;
                                    }
                                    case 1: {
                                        widgetRight.connect(rightAnchor, 0);
                                        break;
                                    }
                                    case 0: {
                                        widgetLeft.connect(leftAnchor, 0);
                                        break;
                                    }
                                }
                            }
                        }
                        previous = widget;
                    }
                }
            }
        }
    }
    
    /**
     * Vertical extent is endSize. When orientation is 1, one verticalStyleMargin is subtracted, so
     * endSize 116 with margin 8 gives 108.
     */
    public final int getVerticalSize() {
        int size = this.endSize;
        if (this.orientation == 1) {
            size -= this.container.verticalStyleMargin;
        }
        return size;
    }
    
    /**
     * Horizontal extent is startSize. When orientation is 0, one horizontalStyleMargin is
     * subtracted. With other orientations, startSize is the largest resolveHeight and is returned
     * unchanged.
     */
    public final int getHorizontalSize() {
        int size = this.startSize;
        if (this.orientation == 0) {
            size -= this.container.horizontalStyleMargin;
        }
        return size;
    }
    
    /**
     * Splits available among matchCount widgets by integer division, so 100 over 3 gives 33 each
     * and the remaining 1 goes unused. It then measures the eligible widgets and rebuilds the
     * totals. With matchCount 0 it returns at once, which also avoids dividing by zero.
     */
    public final void distributeMatchConstraints(final int available) {
        if (this.matchCount == 0) {
            return;
        }
        final int widgetCount = this.widgetCount;
        final int share = available / this.matchCount;
        for (int i = 0; i < widgetCount; ++i) {
            final int index = this.beginIndex + i;
            if (index >= this.container.matrixSize) {
                break;
            }
            final ConstraintWidget widget = this.container.matrixWidgets[index];
            if (this.orientation == 0) {
                // Only widgets with behavior 3 on the line's axis and match mode 0 are measured,
                // with behavior 1 and size share on that axis. The other axis keeps its behavior
                // and current size.
                if (widget != null && widget.dimensionBehaviors[0] == 3 && widget.horizontalMatchMode == 0) {
                    this.container.measureWidget(1, share, widget.dimensionBehaviors[1], widget.getHeight(), widget);
                }
            }
            else if (widget != null && widget.dimensionBehaviors[1] == 3 && widget.verticalMatchMode == 0) {
                this.container.measureWidget(widget.dimensionBehaviors[0], widget.getWidth(), 1, share, widget);
            }
        }
        // Totals are rebuilt from scratch because the measured widgets now have real sizes;
        // matchCount itself is not changed.
        this.startSize = 0;
        this.endSize = 0;
        this.firstWidget = null;
        this.maxSize = 0;
        final int total = this.widgetCount;
        for (int j = 0; j < total; ++j) {
            final int index = this.beginIndex + j;
            if (index >= this.container.matrixSize) {
                break;
            }
            final ConstraintWidget widget = this.container.matrixWidgets[index];
            if (this.orientation == 0) {
                // In this pass the running length uses the measured getWidth instead of
                // resolveHeight.
                final int width = widget.getWidth();
                int margin;
                if (widget.visibility == 8) {
                    margin = 0;
                }
                else {
                    margin = this.container.horizontalStyleMargin;
                }
                this.startSize += width + margin;
                final int resolveWidth = this.container.resolveWidth(widget, this.gravity);
                if (this.firstWidget == null || this.maxSize < resolveWidth) {
                    this.firstWidget = widget;
                    this.maxSize = resolveWidth;
                    this.endSize = resolveWidth;
                }
            }
            else {
                final int resolveHeight = this.container.resolveHeight(widget, this.gravity);
                final int resolveWidth = this.container.resolveWidth(widget, this.gravity);
                int margin;
                if (widget.visibility == 8) {
                    margin = 0;
                }
                else {
                    margin = this.container.verticalStyleMargin;
                }
                this.endSize += resolveWidth + margin;
                if (this.firstWidget == null || this.maxSize < resolveHeight) {
                    this.firstWidget = widget;
                    this.maxSize = resolveHeight;
                    this.startSize = resolveHeight;
                }
            }
        }
    }
    
    /**
     * Replaces the boundary anchors, margins, orientation and gravity. Accumulated sizes,
     * firstWidget and the widget range are left as they are.
     */
    public final void configure(final int orientation, final AnchorTarget startAnchor, final AnchorTarget topAnchor, final AnchorTarget endAnchor, final AnchorTarget bottomAnchor, final int startMargin, final int topMargin, final int endMargin, final int bottomMargin, final int gravity) {
        this.orientation = orientation;
        this.startAnchor = startAnchor;
        this.topAnchor = topAnchor;
        this.endAnchor = endAnchor;
        this.bottomAnchor = bottomAnchor;
        this.startMargin = startMargin;
        this.topMargin = topMargin;
        this.endMargin = endMargin;
        this.bottomMargin = bottomMargin;
        this.gravity = gravity;
    }
}
