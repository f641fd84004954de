package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import java.util.Comparator;

/**
 * Sorts bubbles in ascending BubbleType priority. Equal types compare as 0, so Collections.sort
 * keeps their relative order.
 */
class BubblePriorityComparator implements Comparator {
    final BubbleView owner;

    @Override
    public int compare(Object first, Object second) {
        return this.compareBubbles((Bubble)first, (Bubble)second);
    }

    BubblePriorityComparator(BubbleView owner) {
        this.owner = owner;
    }

    public int compareBubbles(Bubble first, Bubble second) {
        int firstPriority = first.getType().getPriority();
        int secondPriority = second.getType().getPriority();
        if (firstPriority > secondPriority) {
            return 1;
        } else {
            return firstPriority < secondPriority ? -1 : 0;
        }
    }
}
