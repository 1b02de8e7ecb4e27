/*
 * Seven mutable long counters with no behaviour; callers update them directly.
 */
package unnamed;

public final class Counters {

    public long counterA;
    public long counterB;
    public long counterC;
    public long counterD;
    public long counterE;
    public long counterF;
    public long counterG;
}
