/*
 * Mutable record describing a group of layout elements: its list, index range and array, owner,
 * counts and offsets, with no behaviour of its own.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutWidgetGroup {
   public int count = 0;
   public final ArrayList elements = new ArrayList();
   public int endIndex;
   public boolean fixed;
   public int[] indexes = null;
   public GroupOwner owner;
   public int size = 0;
   public int startIndex;
   public int stride;
   public int offsetX;
   public int offsetY;
}
