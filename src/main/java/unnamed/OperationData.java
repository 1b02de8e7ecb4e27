/*
 * Holds targeting data that pairs a trigger event name with an operation body. It serves both the
 * operation-name and the operation-body interfaces of TargetingData.
 */
package unnamed;

import cloud.mindbox.mobile_sdk.inapp.domain.models.TargetingData;

public final class OperationData implements TargetingData.OperationName, TargetingData.OperationBody {

    /**
     * May be null; only the trigger event name is checked in the constructor.
     */
    public final String operationBody;

    public final String triggerEventName;

    public OperationData(String triggerEventName, String operationBody) {
        Checks.checkNotNull(triggerEventName, "triggerEventName");
        this.triggerEventName = triggerEventName;
        this.operationBody = operationBody;
    }

    @Override // cloud.mindbox.mobile_sdk.inapp.domain.models.TargetingData.OperationBody
    public final String getOperationBody() {
        return this.operationBody;
    }

    @Override // cloud.mindbox.mobile_sdk.inapp.domain.models.TargetingData.OperationName
    public final String getTriggerEventName() {
        return this.triggerEventName;
    }
}
