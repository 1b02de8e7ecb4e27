/*
 * Holds a mutable major, minor and patch version as public ints.
 */
package unnamed;

public final class IntTriple implements Versioned {
	public int major, minor, patch;
	public IntTriple() {
		this.major = this.minor = this.patch = 0;
	}
	public IntTriple(int major) {
		this.major = major;
	}
	/**
	 * Sets major and patch only, so minor keeps the int default of 0; for example, (2, 5) gives
	 * 2.0.5.
	 */
	public IntTriple(int major, int patch) {
		this.major = major;
		this.patch = patch;
	}
	public IntTriple(int major, int minor, int patch) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
	}
}
