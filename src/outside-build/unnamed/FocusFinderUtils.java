/*
 * Geometry helpers for choosing the next focus target from a source rect in one of four
 * directions. isOverlapping tests whether a candidate shares the source's band, getGapDistance
 * measures the empty space ahead of the source, and getCenterDistance measures how far centers are
 * misaligned across that axis. isBetterCandidate combines overlap and gap to rank two candidates.
 * RectPositionComparator sorts items by their bounds in reading order. Every direction switch
 * throws IllegalArgumentException for any other value.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.Comparator;

/**
 * Rectangle geometry for directional focus search. Directions are the View focus
 * constants: 17 left, 33 up, 66 right, 130 down.
 */
public class FocusFinderUtils {
    /**
     * Decides whether rect2 beats rect3 as the next focus from rect in the given direction. rect2
     * can win only when it shares rect's beam (see isOverlapping) and rect3 does not.
     */
    public static boolean isBetterCandidate(int direction, Rect rect, Rect rect2, Rect rect3) {
        boolean firstOverlaps = isOverlapping(direction, rect, rect2);
        boolean secondOverlaps = isOverlapping(direction, rect, rect3);
        // A candidate outside the beam never wins, and a beam candidate cannot beat another beam
        // candidate; both cases return false.
        if (secondOverlaps || !firstOverlaps) {
            return false;
        }
        // rect3 does not lie wholly beyond rect in the search direction
        boolean notBeyond;
        if (direction == View.FOCUS_LEFT) {
            notBeyond = rect.left < rect3.right;
        } else if (direction == View.FOCUS_UP) {
            notBeyond = rect.top < rect3.bottom;
        } else if (direction == View.FOCUS_RIGHT) {
            notBeyond = rect.right > rect3.left;
        } else if (direction == View.FOCUS_DOWN) {
            notBeyond = rect.bottom > rect3.top;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // When rect3 is not wholly past rect, the beam candidate rect2 wins outright.
        if (notBeyond) {
            return true;
        }
        // For left and right, reaching this point still means rect2 wins; only up and down go on
        // to compare distances.
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true;
        }
        int gap = getGapDistance(direction, rect, rect2);
        int farEdge;
        if (direction == View.FOCUS_LEFT) {
            farEdge = rect.left - rect3.left;
        } else if (direction == View.FOCUS_UP) {
            farEdge = rect.top - rect3.top;
        } else if (direction == View.FOCUS_RIGHT) {
            farEdge = rect3.right - rect.right;
        } else if (direction == View.FOCUS_DOWN) {
            farEdge = rect3.bottom - rect.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Example for down: rect spans 0..100, rect2 starts at 150, and rect3 spans 120..130 off
        // to the side. gap = 150-100 = 50 and farEdge = 130-100 = 30, and 50 < 30 fails, so rect2
        // does not win. max(1, …) lets a zero gap still win when farEdge is 0 or less.
        return gap < Math.max(1, farEdge);
    }

    /**
     * True when the two rects share the band across the direction: vertical spans for left and
     * right, horizontal spans for up and down. Edges are inclusive, so rects that only touch count
     * as overlapping.
     */
    public static boolean isOverlapping(int direction, Rect rect, Rect rect2) {
        boolean overlapping = true;
        // Left skips this block and right leaves it, so both reach the vertical-span test at the
        // end. Up and down each return from their own horizontal test.
        if (direction != View.FOCUS_LEFT) {
            if (direction == View.FOCUS_UP) {
                if (!(rect2.right < rect.left || rect2.left > rect.right)) {
                    return overlapping;
                }
                return false;
            }
            if (direction != View.FOCUS_RIGHT) {
                if (direction != View.FOCUS_DOWN) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                if (!(rect2.right < rect.left || rect2.left > rect.right)) {
                    return overlapping;
                }
                return false;
            }
        }
        if (!(rect2.bottom < rect.top || rect2.top > rect.bottom)) {
            return overlapping;
        }
        return false;
    }

    /**
     * Going down, rect2 qualifies when its top is below rect's top (or at or below rect's bottom)
     * and its bottom is below rect's bottom. The other directions mirror this on their own edges.
     * Example for down: rect 0..100 with rect2 50..150 gives true, while rect2 0..50 fails the
     * first test.
     */
    public static boolean isInDirection(Rect rect, Rect rect2, int i) {
        boolean inDirection = true;
        int i2;
        // After dispatch, the direction parameter i is reused as scratch for edge values.
        if (i != View.FOCUS_LEFT) {
            if (i != View.FOCUS_UP) {
                if (i != View.FOCUS_RIGHT) {
                    if (i == View.FOCUS_DOWN) {
                        i = rect.top;
                        i2 = rect2.top;
                        if (i >= i2 && rect.bottom > i2) {
                            return false;
                        }
                        i2 = rect.bottom;
                        i = rect2.bottom;
                        if (i2 >= i) {
                            inDirection = false;
                        }
                        return inDirection;
                    }
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                i = rect.left;
                i2 = rect2.left;
                if (i >= i2 && rect.right > i2) {
                    return false;
                }
                i2 = rect.right;
                i = rect2.right;
                if (i2 >= i) {
                    inDirection = false;
                }
                return inDirection;
            }
            i2 = rect.bottom;
            i = rect2.bottom;
            if (i2 <= i && rect.top < i) {
                return false;
            }
            i2 = rect.top;
            i = rect2.top;
            if (i2 <= i) {
                inDirection = false;
            }
            return inDirection;
        }
        i = rect.right;
        i2 = rect2.right;
        if (i <= i2 && rect.left < i2) {
            return false;
        }
        i2 = rect.left;
        i = rect2.left;
        if (i2 <= i) {
            inDirection = false;
        }
        return inDirection;
    }

    /**
     * Returns the empty space from rect's leading edge to rect2's near edge, clamped at 0 so
     * overlapping or trailing rects give 0. Example for right: rect.right 100 with rect2.left 130
     * gives 30, and rect2.left 80 gives 0.
     */
    public static int getGapDistance(int direction, Rect rect, Rect rect2) {
        int from;
        int to;
        if (direction != View.FOCUS_LEFT) {
            if (direction != View.FOCUS_UP) {
                if (direction != View.FOCUS_RIGHT) {
                    if (direction == View.FOCUS_DOWN) {
                        from = rect2.top;
                        to = rect.bottom;
                    } else {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                } else {
                    from = rect2.left;
                    to = rect.right;
                }
            } else {
                from = rect.top;
                to = rect2.bottom;
            }
        } else {
            from = rect.left;
            to = rect2.right;
        }
        return Math.max(0, from - to);
    }

    /**
     * Measures how far the centers sit apart across the direction: vertical centers for left and
     * right, horizontal centers for up and down, with halves rounded down. Example for left: rect
     * top 0 height 100 has center 50 and rect2 top 80 height 41 has center 100, giving 50. The
     * parameter i is overwritten with the difference.
     */
    public static int getCenterDistance(int i, Rect rect, Rect rect2) {
        if (i != View.FOCUS_LEFT) {
            if (i != View.FOCUS_UP) {
                if (i != View.FOCUS_RIGHT) {
                    if (i == View.FOCUS_DOWN) {
                        i = (rect.left + (rect.width() / 2)) - (rect2.left + (rect2.width() / 2));
                    } else {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                } else {
                    i = (rect.top + (rect.height() / 2)) - (rect2.top + (rect2.height() / 2));
                }
            } else {
                i = (rect.left + (rect.width() / 2)) - (rect2.left + (rect2.width() / 2));
            }
        } else {
            i = (rect.top + (rect.height() / 2)) - (rect2.top + (rect2.height() / 2));
        }
        return Math.abs(i);
    }

    /**
     * Orders items by top, then left, then bottom, then right. reverse flips only the left and
     * right comparisons, so vertical order stays fixed. The provider is cast to
     * FocusBounds.Adapter in compare, so any other type throws ClassCastException.
     */
    public static class RectPositionComparator<T> implements Comparator<T> {
        /**
         * Together with secondRect, these are scratch rects overwritten on every compare, so one
         * instance must not compare on two threads at once.
         */
        public final Rect firstRect = new Rect();
        public final ItemRectProvider<T> boundsProvider;
        public final boolean reverse;
        public final Rect secondRect = new Rect();

        public RectPositionComparator(boolean reverse, ItemRectProvider<T> itemProvider) {
            this.reverse = reverse;
            this.boundsProvider = itemProvider;
        }

        @Override
        public int compare(T first, T second) {
            Rect rect = this.firstRect;
            Rect rect2 = this.secondRect;
            ((FocusBounds.Adapter) this.boundsProvider).getBounds(first, rect);
            ((FocusBounds.Adapter) this.boundsProvider).getBounds(second, rect2);
            int i = rect.top;
            int i2 = rect2.top;
            if (i < i2) {
                return -1;
            }
            if (i > i2) {
                return 1;
            }
            i = rect.left;
            i2 = rect2.left;
            if (i < i2) {
                return this.reverse ? 1 : -1;
            } else {
                if (i > i2) {
                    return this.reverse ? -1 : 1;
                }
                i = rect.bottom;
                i2 = rect2.bottom;
                if (i < i2) {
                    return -1;
                }
                if (i > i2) {
                    return 1;
                }
                i = rect.right;
                i2 = rect2.right;
                if (i < i2) {
                    return this.reverse ? 1 : -1;
                } else {
                    if (i > i2) {
                        return this.reverse ? -1 : 1;
                    }
                    return 0;
                }
            }
        }
    }

    public interface ItemRectProvider<T> {
    }

    public interface PairMapper<T, V> {
    }
}
