/*
 * Sets seven boolean flags on an underlying message, which each setter casts from the inherited
 * field to FlagsBuilder. Each setter calls ensureMutable before it writes the value. Any new
 * setter should keep that order.
 */
package unnamed;

public final class FlagSettings extends FlagsBase {

    public final void setFlag1(boolean flag1) {
        this.ensureMutable();
        FlagsBuilder.setFlag1((FlagsBuilder) this.message, flag1);
    }

    public final void setFlag2(boolean flag2) {
        this.ensureMutable();
        FlagsBuilder.setFlag2((FlagsBuilder) this.message, flag2);
    }

    public final void setFlag3(boolean flag3) {
        this.ensureMutable();
        FlagsBuilder.setFlag3((FlagsBuilder) this.message, flag3);
    }

    public final void setFlag4(boolean flag4) {
        this.ensureMutable();
        FlagsBuilder.setFlag4((FlagsBuilder) this.message, flag4);
    }

    public final void setFlag5(boolean flag5) {
        this.ensureMutable();
        FlagsBuilder.setFlag5((FlagsBuilder) this.message, flag5);
    }

    public final void setFlag6(boolean flag6) {
        this.ensureMutable();
        FlagsBuilder.setFlag6((FlagsBuilder) this.message, flag6);
    }

    public final void setFlag7(boolean flag7) {
        this.ensureMutable();
        FlagsBuilder.setFlag7((FlagsBuilder) this.message, flag7);
    }

    public FlagSettings(FlagsOwner flagOwner) {
        super(flagOwner);
    }

}
