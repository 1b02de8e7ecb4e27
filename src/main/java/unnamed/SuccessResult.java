/*
 * Result value carrying OutputData. Its equality and hash depend only on that data and the exact
 * class.
 */
package unnamed;

public final class SuccessResult extends BaseResult {
    public final OutputData outputData;

    public SuccessResult(OutputData outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals a SuccessResult. A null
        // outputData makes equals and hashCode throw NullPointerException.
        if (o != null && SuccessResult.class == o.getClass()) {
            return this.outputData.equals(((SuccessResult) o).outputData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the data's hash plus 31 times the class-name hash; for a data hash of 5 and
        // a name hash of 2, the result is 5 + 62 = 67.
        return this.outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}
