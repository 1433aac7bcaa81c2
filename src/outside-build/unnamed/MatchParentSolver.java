/*
 * Fixes the position and size of a match-parent widget inside a container that does not wrap its
 * content, by adding equalities to an equation system. Each axis is handled on its own, and a
 * bitmask test helper is kept alongside.
 */
package unnamed;

public class MatchParentSolver {
    public static boolean[] flagBuffer;

    /**
     * Worked example: container width 400, left margin 16, right margin 24 gives start 16, end 376
     * and width 360; if minWidth were 380 the width becomes 380 while the right anchor's equality
     * stays at 376.
     */
    public static void applyMatchParent(WidgetContainer container, EquationSystem system, Widget widget) {
        int end;
        int start;
        Widget.SizeBehaviour matchParent = Widget.SizeBehaviour.MATCH_PARENT;
        // Both states are reset to -1 first, so an axis that is not solved here keeps -1 and is
        // left for other solving; a solved axis is marked 2.
        widget.horizontalState = -1;
        widget.verticalState = -1;
        // A wrap-content container has no fixed size to match, so the widget is only pinned when
        // the container's own size is fixed on that axis.
        if (container.sizeBehaviours[0] != Widget.SizeBehaviour.WRAP_CONTENT && widget.sizeBehaviours[0] == matchParent) {
            end = container.getWidth() - widget.rightAnchor.margin;
            start = widget.leftAnchor.margin;
            widget.leftAnchor.solverVariable = system.createVariable(widget.leftAnchor);
            widget.rightAnchor.solverVariable = system.createVariable(widget.rightAnchor);
            system.addEquality(widget.leftAnchor.solverVariable, start);
            system.addEquality(widget.rightAnchor.solverVariable, end);
            widget.horizontalState = 2;
            widget.x = start;
            widget.width = end - start;
            if (widget.width < widget.minWidth) {
                widget.width = widget.minWidth;
            }
        }
        if (container.sizeBehaviours[1] != Widget.SizeBehaviour.WRAP_CONTENT && widget.sizeBehaviours[1] == matchParent) {
            end = container.getHeight() - widget.bottomAnchor.margin;
            start = widget.topAnchor.margin;
            widget.topAnchor.solverVariable = system.createVariable(widget.topAnchor);
            widget.bottomAnchor.solverVariable = system.createVariable(widget.bottomAnchor);
            system.addEquality(widget.topAnchor.solverVariable, start);
            system.addEquality(widget.bottomAnchor.solverVariable, end);
            // 8 is the gone visibility
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                // The baseline is pinned at the top edge plus the baseline distance, so it moves
                // with the pinned top anchor.
                widget.baselineAnchor.solverVariable = system.createVariable(widget.baselineAnchor);
                system.addEquality(widget.baselineAnchor.solverVariable, start + widget.baselineDistance);
            }
            widget.verticalState = 2;
            widget.y = start;
            widget.height = end - start;
            if (widget.height < widget.minHeight) {
                widget.height = widget.minHeight;
            }
        }
    }

    static {
        // Shared three-slot buffer allocated once per class load.
        flagBuffer = new boolean[3];
    }

    /**
     * True only when every bit of flag is set in bitset: bitset 6 and flag 2 gives true, flag 3
     * gives false, and flag 0 always gives true.
     */
    public static final boolean hasFlag(int bitset, int flag) {
        return (bitset & flag) == flag;
    }
}
