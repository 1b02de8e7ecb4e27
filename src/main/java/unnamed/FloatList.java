/*
 * Abstract random-access list backed by a public float array; subclasses supply removal by index
 * and appending.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FloatList extends AbstractIntBase implements RandomAccess{
	public float[] values;

	public abstract void removeAt(final int index);
	public abstract void addValue(final float value);
}
