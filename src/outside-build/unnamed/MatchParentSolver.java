package unnamed;

public class MatchParentSolver {
    public static boolean[] flagBuffer;

    /**
     * Pins a MATCH_PARENT child to the parent's edges on each axis whose parent size is not
     * WRAP_CONTENT.
     */
    public static void applyMatchParent(WidgetContainer card, EquationSystem content, Widget trash) {
        int opposite0;
        int trash0;
        Widget.SizeBehaviour matchParent = Widget.SizeBehaviour.MATCH_PARENT;
        // -1 marks the axis as unsolved; it becomes 2 only for axes fixed below.
        trash.horizontalState = -1;
        trash.verticalState = -1;
        if (card.sizeBehaviours[0] != Widget.SizeBehaviour.WRAP_CONTENT && trash.sizeBehaviours[0] == matchParent) {
            // Example: parent width 300, left margin 16, right margin 24 gives x 16 and width 260.
            opposite0 = card.getWidth() - trash.rightAnchor.margin;
            trash0 = trash.leftAnchor.margin;
            trash.leftAnchor.solverVariable = content.createVariable(trash.leftAnchor);
            trash.rightAnchor.solverVariable = content.createVariable(trash.rightAnchor);
            content.addEquality(trash.leftAnchor.solverVariable, trash0);
            content.addEquality(trash.rightAnchor.solverVariable, opposite0);
            trash.horizontalState = 2;
            trash.x = trash0;
            trash.width = trash.width = opposite0 - trash0;
            // The minimum is applied after the equations are added, so the solver still holds the
            // margin-based edges.
            if (trash.width < trash.minWidth) {
                trash.width = trash.minWidth;
            }
        }
        if (card.sizeBehaviours[1] != Widget.SizeBehaviour.WRAP_CONTENT && trash.sizeBehaviours[1] == matchParent) {
            opposite0 = card.getHeight() - trash.bottomAnchor.margin;
            trash0 = trash.topAnchor.margin;
            trash.topAnchor.solverVariable = content.createVariable(trash.topAnchor);
            trash.bottomAnchor.solverVariable = content.createVariable(trash.bottomAnchor);
            content.addEquality(trash.topAnchor.solverVariable, trash0);
            content.addEquality(trash.bottomAnchor.solverVariable, opposite0);
            // 8 is the gone visibility
            if (trash.baselineDistance > 0 || trash.visibility == 8) {
                trash.baselineAnchor.solverVariable = content.createVariable(trash.baselineAnchor);
                content.addEquality(trash.baselineAnchor.solverVariable, trash0 + trash.baselineDistance);
            }
            trash.verticalState = 2;
            trash.y = trash0;
            trash.height = opposite0 - trash0;
            if (trash.height < trash.minHeight) {
                trash.height = trash.minHeight;
            }
        }
    }

    static {
        flagBuffer = new boolean[3];
    }

    /**
     * True only if every bit of flag is set; a flag of 0 is always true.
     */
    public static final boolean hasFlag(int bitset, int flag) {
        return (bitset & flag) == flag;
    }
}
