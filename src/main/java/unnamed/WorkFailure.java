/*
 * Failure work result that carries output data, compares by exact class and data, and prints that
 * data in its text form.
 */
package unnamed;

public final class WorkFailure extends WorkResult {
    public final WorkData outputData;

    public WorkFailure() {
        super();
        WorkData data = WorkData.EMPTY;
        // The constructor always stores WorkData.EMPTY, so any two instances compare equal and
        // share one hash code.
        this.outputData = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means an object of any other class is never equal, even one
        // holding the same data.
        if (obj == null || WorkFailure.class != obj.getClass()) {
            return false;
        }
        WorkFailure other = (WorkFailure) obj;
        return this.outputData.equals(other.outputData);
    }

    @Override
    public final int hashCode() {
        // Mixes the class name hash with the data hash, so another result type holding the same
        // data hashes differently.
        return (WorkFailure.class.getName().hashCode() * 31) + this.outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + "}";
    }
}
